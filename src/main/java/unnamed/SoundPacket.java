/*
 * Carries a named sound with its position, pitch and volume. Coordinates are stored as whole
 * eighths of a unit and volume as one unsigned byte. Read and write use the same field order, and
 * handle passes the packet to the handler as a SoundPacketVisitor.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class SoundPacket extends Packet{

   private String name;
   private int posX;
   private int posY;
   private int posZ;
   private float pitch;
   private int volume;

   public SoundPacket() {
       this.posY = Integer.MAX_VALUE;
   }

   public SoundPacket(String name, double x, double y, double z, float pitch, float volume) {
       this.posY = Integer.MAX_VALUE;
       Validate.notNull(name, "name");
       this.name = name;
       // The cast truncates to whole eighths: x = 10.3 gives 82, which getX returns as 10.25.
       this.posX = (int)(x * 8.0D);
       this.posY = (int)(y * 8.0D);
       this.posZ = (int)(z * 8.0D);
       this.pitch = pitch;
       // A volume of 1.0 becomes 63. The clamps below keep the value between 0 and 255 so it fits
       // the single byte that write emits.
       this.volume = (int)(volume * 63.0F);
       if(this.volume < 0) {
           this.volume = 0;
       }

       if(this.volume > 255) {
           this.volume = 255;
       }

   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
       this.name = buf.readString(256);
       this.posX = buf.readInt();
       this.posY = buf.readInt();
       this.posZ = buf.readInt();
       this.pitch = buf.readFloat();
       // Fields are read in the order write emits them, so changing either order breaks decoding.
       this.volume = buf.readUnsignedByte();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
       buf.writeString(this.name);
       buf.writeInt(this.posX);
       buf.writeInt(this.posY);
       buf.writeInt(this.posZ);
       buf.writeFloat(this.pitch);
       buf.writeByte(this.volume);
   }

   public String getName() {
       return this.name;
   }

   public double getX() {
       return (double)((float)this.posX / 8.0F);
   }

   public double getY() {
       return (double)((float)this.posY / 8.0F);
   }

   public double getZ() {
       return (double)((float)this.posZ / 8.0F);
   }

   public float getPitch() {
       return this.pitch;
   }

   public float getVolume() {
       // A stored 255 decodes to about 4.05, the largest volume this packet can carry.
       return (float)this.volume / 63.0F;
   }

   public void accept(SoundPacketVisitor visitor) {
       visitor.visit(this);
   }

   @Override
public void handle(NetHandler handler) {
	   accept((SoundPacketVisitor) handler);
	
	
}
}
