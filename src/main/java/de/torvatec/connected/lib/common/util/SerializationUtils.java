/*
 * Converts Serializable objects to and from strings using Java serialization, writing each byte as
 * two letters from 'a' to 'p'. serialize and deserialize are inverses. A null object becomes "",
 * and a null or empty string becomes null again.
 */
package de.torvatec.connected.lib.common.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtils
{
    public static String serialize(Serializable object) throws IOException
    {
        if (object == null)
        {
            return "";
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);

        oos.writeObject(object);
        // The stream is closed before the buffer is read so that all serialized bytes have been
        // flushed into it.
        oos.close();

        return toHex(baos.toByteArray());
    }

    private static String toHex(byte[] ba)
    {
        StringBuilder sb = new StringBuilder();

        for (byte b : ba)
        {
            // The high nibble is written first, then the low nibble, each as an offset from 'a'.
            // For example, byte 0x3C becomes 'd' then 'm'.
            sb.append((char) (((b >> 4) & 0xF) + 'a'));
            sb.append((char) (((b) & 0xF) + 'a'));
        }

        return sb.toString();
    }

    public static Object deserialize(String data) throws IOException, ClassNotFoundException
    {
        if (TextUtils.isEmpty(data))
        {
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(fromHex(data));
        ObjectInputStream ois = new ObjectInputStream(bais);

        return ois.readObject();
    }

    private static byte[] fromHex(String hex)
    {
        // The input is expected to have the even length that toHex produces, with two letters per
        // byte.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < hex.length(); i += 2)
        {
            char c = hex.charAt(i);
            // This reverses toHex: ('d' - 'a') << 4 is 48, and adding 'm' - 'a', which is 12,
            // gives 60, that is 0x3C.
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = hex.charAt(i + 1);
            bytes[i / 2] += c - 'a';
        }

        return bytes;
    }
}
