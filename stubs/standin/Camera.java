// Stand-in for the phone's camera: pointed at the PC program's screen, it reads the QR code shown
// there and hands its decoded text to the scan screen, as the decoder would.
package standin;

import com.zxing.activity.CaptureActivity;

public final class Camera {
    public static void scan(CaptureActivity screen, PcProgram pc) {
        screen.handleDecode(pc.qrText());
    }
}
