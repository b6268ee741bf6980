// Stand-in for the voice library's native microphone switch: keeps the microphone state.
package com.cheatbreaker.client.network.messages;

public class Message {
    public static boolean microphoneOn;

    public static void e(boolean on) {
        microphoneOn = on;
    }
}
