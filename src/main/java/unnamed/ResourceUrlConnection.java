/*
 * Serves a URL's content from the client's resource manager, using the stored resource location.
 * connect does nothing because getInputStream does the lookup itself.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ResourceUrlConnection extends URLConnection {

	final ResourceLocation source;


	ResourceUrlConnection(ResourceLocation location, URL url) {
		super(url);

		this.source = location;
	}


	@Override
	public void connect() {
	}


	@Override
	public InputStream getInputStream() {
		return Minecraft.getInstance().getResourceManager().getResource(this.source.location).getInputStream();
	}
}
