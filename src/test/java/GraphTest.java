/*
 * Drives the Graph applet without a browser. start feeds page parameters through an AppletStub
 * backed by a Properties table and then calls init. press fires the submit button's first action
 * listener directly, and dialogShowing scans all windows for a visible MyDialog with a given
 * title. The tests then read fields of the applet and its canvas, and the static UserFunction
 * count. Every window is disposed after each test, so dialogs and frames left by one test cannot
 * satisfy a later check.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class GraphTest {

    // ページの代わりにパラメータを渡して起動する
    private static Graph start(String yMaxAuto, String yMax, String yMinAuto, String yMini, String graphNum) {
        final Properties page = new Properties();
        page.put("YMAX_AUTO", yMaxAuto);
        page.put("YMAX", yMax);
        page.put("YMINI_AUTO", yMinAuto);
        page.put("YMINI", yMini);
        page.put("GRAPHNUM", graphNum);
        Graph graph = new Graph();
        graph.setStub(new AppletStub() {
            // getProperty returns null for any name that was not put, so the applet sees those
            // parameters as absent.
            public String getParameter(String name) { return page.getProperty(name); }
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        graph.init();
        return graph;
    }

    private static void press(Graph graph) {
        // Calls the listener directly rather than clicking, so the action finishes on the test
        // thread before the assertions run.
        graph.submit.getActionListeners()[0].actionPerformed(
            new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, ""));
    }

    private static boolean dialogShowing(String title) {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            // isShowing excludes dialogs that were disposed or never shown.
            if (windows[i] instanceof MyDialog && windows[i].isShowing()
                && title.equals(((Dialog) windows[i]).getTitle())) {
                return true;
            }
        }
        return false;
    }

    @After
    public void disposeWindows() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            windows[i].dispose();
        }
    }

    @Test
    public void appletStartReadsPageParameters() {
        Graph graph = start("1", "0", "0", "5", "2");
        assertEquals(2, UserFunction.getNFunc());
        // YMINI_AUTO is 0 here, so the test expects the canvas to keep the YMINI value 5.
        assertEquals(5.0, graph.graphCanvas1.yMin, 0.0);
    }

    @Test
    public void updateComputesKAndYMax() throws Exception {
        Graph auto = start("1", "0", "1", "0", "4");
        auto.param1.setText("1400");
        auto.param3.setText("4");
        press(auto);
        assertEquals(new FormatD(2, 6).format(0.693 / 4), auto.label6.getText());
        // With YMAX_AUTO set to 1, the expected yMax is 1400/30; the second applet sets it to 0
        // and expects YMAX 40 to stay.
        assertEquals(1400 / 30.0, auto.graphCanvas1.yMax, 1e-9);

        Graph fixed = start("0", "40", "1", "0", "4");
        fixed.param1.setText("1400");
        press(fixed);
        assertEquals(40.0, fixed.graphCanvas1.yMax, 0.0);
    }

    @Test
    public void nonNumericInputShowsInputError() {
        Graph graph = start("1", "0", "1", "0", "4");
        graph.param2.setText("abc");
        press(graph);
        assertTrue(dialogShowing("入力値エラー"));
    }

    @Test
    public void overflowShowsSorryDialog() {
        Graph graph = start("1", "0", "1", "0", "4");
        // 1e308 is near Double.MAX_VALUE, so the test expects the computed values to overflow and
        // the sorry dialog to appear.
        graph.param1.setText("1e308");
        graph.param2.setText("0.5");
        press(graph);
        assertTrue(dialogShowing("すみません"));
    }

    @Test
    public void mainOpensFrameWithFourCurves() {
        Graph.main(new String[] {"-yMaxAuto", "0", "-yMax", "40"});
        Frame[] frames = Frame.getFrames();
        Graph graph = null;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i].isShowing() && frames[i].getTitle().equals("Graph")) {
                // Takes the applet as the first child of the visible frame titled Graph.
                graph = (Graph) frames[i].getComponent(0);
            }
        }
        assertEquals(4, UserFunction.getNFunc());
        assertEquals(40.0, graph.graphCanvas1.yMax, 0.0);
    }
}
