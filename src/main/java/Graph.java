/*
 * Lays out, as an applet or a desktop window, input fields for dose, distribution volume,
 * half-life and absorption rate, copies them into a parameter array shared with UserFunction, and
 * has the graph canvas recompute and redraw. init takes the canvas y-range and graph count from
 * page parameters; main supplies them through a stub, then lets command-line flags override the
 * y-range. The update button re-reads the fields, shows the derived elimination rate and
 * recalculates.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Graph extends Applet {
    private final static boolean DEV = false;
    /**
     * Slots 1 to 5 hold dose, distribution volume, half-life, elimination rate and absorption
     * rate, matching the indices UserFunction reads; slot 0 is unused.
     */
    private double[] param = new double[31];
    Label label1 = new Label();
    Label label2 = new Label();
    Label label3 = new Label();
    TextField param1 = new TextField();
    TextField param2 = new TextField();
    TextField param3 = new TextField();
    Label label4 = new Label();
    Label label5 = new Label();
    TextField param5 = new TextField();
    Button submit = new Button();
    Legend legend1 = new Legend();
    GraphCanvas graphCanvas1 = new GraphCanvas();
    Label label6 = new Label();

    public void init() {

        setLayout(null);
        setBackground(Color.white);
        setSize(551,500);
        label1.setText("投与量");
        add(label1);
        label1.setBounds(40,380,80,20);
        label2.setText("分布容量");
        add(label2);
        label2.setBounds(40,400,80,20);
        label3.setText("半減期");
        add(label3);
        label3.setBounds(40,420,80,20);
        param1.setText("700");
        add(param1);
        param1.setBounds(120,380,80,20);
        param2.setText("30");
        add(param2);
        param2.setBounds(120,400,80,20);
        param3.setText("8");
        add(param3);
        param3.setBounds(120,420,80,20);
        label4.setText("消失速度定数");
        add(label4);
        label4.setBounds(220,380,80,20);
        label5.setText("吸収速度定数");
        add(label5);
        label5.setBounds(220,400,80,20);
        param5.setText("0.15");
        add(param5);
        param5.setBounds(300,400,80,20);
        submit.setLabel("更新");
        add(submit);
        submit.setBackground(Color.lightGray);
        submit.setBounds(40,360,80,20);
        add(legend1);
        legend1.setBounds(380,360,144,120);
        add(graphCanvas1);
        graphCanvas1.setBounds(60,24,432,316);
        // Initial text matches the default half-life of 8 formatted by FormatD(2, 6); the rate is
        // computed, so it is shown in a label rather than a text field.
        label6.setText(" 0.086625");
        add(label6);
        label6.setBounds(300,380,72,24);

        SymAction lSymAction = new SymAction();
        submit.addActionListener(lSymAction);

		// パラメータの取得
        boolean yMinAuto = false;
        boolean yMaxAuto = false;
        // All five page parameters must be present and numeric or parsing throws; only the exact
        // value 1 enables auto scaling.
        if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1) {
        	yMinAuto = true;
        }
        if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1) {
        	yMaxAuto = true;
        }
        graphCanvas1.setYAuto(yMinAuto, yMaxAuto);

        double yMin = Double.valueOf(getParameter("YMINI")).doubleValue ();
        double yMax = Double.valueOf(getParameter("YMAX")).doubleValue ();
        graphCanvas1.setYMinMaxValue(yMin, yMax);

        int nFunc = Integer.valueOf(getParameter("GRAPHNUM")).intValue();
        UserFunction.setNFunc(nFunc);
        setCurrentValue();
    }

	public static void main(String[] args) {

		// 画面をポップするためのフレーム
	    Frame f = new Frame("Graph");
	    // Graphクラス
	    Graph graph = new Graph();
		// ページのパラメータの代わりに既定値を与える
		graph.setStub(new AppletStub() {
			// Serves the page parameters init reads; other names get null.
			public String getParameter(String name) {
				String[][] page = {{"YMINI_AUTO", "1"}, {"YMAX_AUTO", "1"},
					{"YMINI", "0"}, {"YMAX", "0"}, {"GRAPHNUM", "4"}};
				for (int i = 0; i < page.length; i++) {
					if (page[i][0].equals(name)) {
						return page[i][1];
					}
				}
				return null;
			}
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
	    // The stub values are applied first; the command-line settings below then overwrite the
	    // canvas y-range.
	    graph.init();

		// オプションで与えるパラメータの初期値を与える
		boolean yMinAuto = true;
		boolean yMaxAuto = true;
		double yMin = 0.0;
		double yMax = 0.0;

		// コマンドラインからのパラメータ入力を解析
		for (int i=0;i<args.length;i++) {
			// Each flag consumes the next argument by advancing i; an auto flag is switched off
			// only by the value 0.
			if (args[i].compareTo("-yMinAuto") == 0) {
				if (++i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
					yMinAuto = false;
				}
			}
			if (args[i].compareTo("-yMaxAuto") == 0) {
				if (++i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
					yMaxAuto = false;
				}
			}
			if (args[i].compareTo("-yMin") == 0) {
				if (++i < args.length) {
					yMin = Double.valueOf(args[i]).doubleValue ();
				}
			}
			if (args[i].compareTo("-yMax") == 0) {
				if (++i < args.length) {
					yMax = Double.valueOf(args[i]).doubleValue ();
				}
			}
		}

		graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		graph.graphCanvas1.setYMinMaxValue(yMin, yMax);

		graph.start();
	    f.add("Center", graph);
	    f.setSize(551,616);
	    f.show();
	}

    public void setCurrentValue() {
        try {
            // The x-axis is fixed to 0 through 30 on every load, whatever the input.
            graphCanvas1.setXMax(30);
            graphCanvas1.setXMin(0);
            param[1] = Double.valueOf(param1.getText()).doubleValue();
            param[2] = Double.valueOf(param2.getText()).doubleValue();
            param[3] = Double.valueOf(param3.getText()).doubleValue();
            // 半減期から消失速度定数を求める
            param[4] = 0.693 / param[3];
            param[5] = Double.valueOf(param5.getText()).doubleValue();
            // UserFunction keeps this array itself, not a copy, so values written before a parse
            // failure still reach the formulas.
            UserFunction.setParam(param);
        } catch (NumberFormatException e) {
            // Fields parsed before the bad one stay in param and setParam is skipped; the user
            // sees an error dialog.
            Frame f = MyUtil.getFrame(this);
            MyDialog myDialog = new MyDialog(
                f,
                "入力値エラー",
                "正しい値を入力してください");
            myDialog.setSize(220, 35);
            myDialog.setVisible(true);
        }
    }

    void submit_ActionPerformed(ActionEvent event)
    {
        // Continues after an input error too, so the label and graph use whatever param already
        // holds.
        setCurrentValue();
        try {
            FormatD df = new FormatD(2, 6);
            label6.setText(df.format(param[4]));

            // A MyOverFlowException from allCalc is answered with a request for smaller values;
            // the canvas is repainted either way.
            graphCanvas1.allCalc();
        } catch (MyOverFlowException e) {
            Frame f = MyUtil.getFrame(this);
            String msg = "もう少し小さな値でお願いします．";
            MyDialog myDialog = new MyDialog(
                f,
                "すみません",
                msg);
            myDialog.setSize(250, 35);
            myDialog.setVisible(true);

        }
        graphCanvas1.repaint();
    }

    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            // Only submit is registered, yet the source check ignores any other event source.
            if (object == submit) {
                submit_ActionPerformed(event);
            }
        }
    }


}
