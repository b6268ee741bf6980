package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

/**
 * Pairs a packet with the listeners to attach when it is sent.
 */
class FutureListenerHolder {

	final Packet future;
	final GenericFutureListener[] listeners;


	public FutureListenerHolder(Packet future, GenericFutureListener... listeners) {
		this.future = future;
		this.listeners = listeners;
	}
}
