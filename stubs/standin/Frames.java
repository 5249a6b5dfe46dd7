// Part of the stand-ins for the cloud server and the PC program: reads and writes the two frame
// kinds of the app's protocol on a blocking socket (12-byte server header, 40-byte PC header).
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

final class Frames {
    static final int SERVER_HEAD = 12;
    static final int PC_HEAD = 40;

    /** Reads one frame whose whole length stands at lengthOffset of its header. */
    static byte[] read(InputStream in, int headSize, int lengthOffset) throws IOException {
        DataInputStream data = new DataInputStream(in);
        byte[] head = new byte[headSize];
        data.readFully(head);
        int length = ByteBuffer.wrap(head).getInt(lengthOffset);
        byte[] frame = new byte[length];
        System.arraycopy(head, 0, frame, 0, headSize);
        data.readFully(frame, headSize, length - headSize);
        return frame;
    }

    static short command(byte[] frame) {
        return ByteBuffer.wrap(frame).getShort(2);
    }

    static byte[] body(byte[] frame, int headSize) {
        byte[] body = new byte[frame.length - headSize];
        System.arraycopy(frame, headSize, body, 0, body.length);
        return body;
    }

    /** A server frame: sign 0x67DE, command, whole length, error 0. */
    static byte[] server(short cmd, byte[] body) {
        return ByteBuffer.allocate(SERVER_HEAD + body.length).putShort((short) 0x67DE).putShort(cmd)
                .putInt(SERVER_HEAD + body.length).putShort((short) 0).putShort((short) 0).put(body).array();
    }

    /** A PC frame: sign 0x77DE, ids, command, session, whole length, error and cipher mode. */
    static byte[] pc(long dest, long src, short cmd, int session, short error, short mode, byte[] body) {
        return ByteBuffer.allocate(PC_HEAD + body.length).putShort((short) 0x77DE).putLong(dest).putLong(src)
                .putShort(cmd).putInt(session).putInt(PC_HEAD + body.length).putInt(0).putShort(error)
                .putShort(mode).putInt(0).put(body).array();
    }
}
