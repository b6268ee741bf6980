/*
 * Pairs a packet with the Netty future listeners given with it, both held in final fields.
 */
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

class FutureListenerHolder {

	final Packet packet;
	final GenericFutureListener[] listeners;


	public FutureListenerHolder(Packet packet, GenericFutureListener... listeners) {
		this.packet = packet;
		this.listeners = listeners;
	}
}
