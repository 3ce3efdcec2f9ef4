// Stand-in for Minecraft's PacketByteBuf: the ints of a packet, in a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540
{
    private final ByteBuf buf;

    public class_2540(ByteBuf buf)
    {
        this.buf = buf;
    }

    public void writeInt(int value)
    {
        buf.writeInt(value);
    }

    public int readInt()
    {
        return buf.readInt();
    }
}
