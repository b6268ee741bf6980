// Stand-in for the game's framed packet, as a codec reads and sends it.
package unnamed;

public class PacketFrame {
}
