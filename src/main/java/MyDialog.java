/*
 * Shows a one-line message in a dialog owned by a frame, and disposes the dialog when its window
 * is closed.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * メッセージを表示するダイアログ
 */
public class MyDialog extends Dialog {

    public MyDialog(Frame owner, String title, String message) {
        // Non-modal, so the code that opens it keeps running without waiting for the user.
        super(owner, title, false);
        add("Center", new Label(message));
        addWindowListener(new SymWindow());
    }

    class SymWindow extends WindowAdapter {
        public void windowClosing(WindowEvent event) {
            dispose();
        }
    }
}
