/*
 * Climbs the parent chain of an AWT component until it reaches a Frame.
 */
import java.awt.Component;
import java.awt.Frame;

public class MyUtil {
    /**
     * コンポーネント自身か親の中で一番近いFrameを返す（なければnull）
     */
    public static Frame getFrame(Component c) {
        while (c != null && !(c instanceof Frame)) {
            c = c.getParent();
        }
        return (Frame) c;
    }
}
