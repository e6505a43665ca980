/*
 * Samples each user function once per horizontal pixel across xMin..xMax and draws the samples as
 * connected line segments inside fixed margins. allCalc fills data with one row per function index
 * and one column per pixel plus one, and sets the y range from the samples when the auto flags are
 * on. paint runs allCalc itself when data is null, then draws the axes, the range labels and the
 * curves, using toY to turn each value into a screen row. The range setters do not clear data, so
 * allCalc must run again before a repaint shows a new range.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * UserFunctionの各式のグラフを描く
 */
public class GraphCanvas extends Canvas {
    // グラフの周りの余白
    private final static int LEFT = 48, RIGHT = 8, TOP = 12, BOTTOM = 20;
    /**
     * Read by allCalc and toY; allCalc overwrites yMin or yMax when its matching auto flag is set.
     */
    double xMin, xMax, yMin, yMax;
    boolean yMinAuto, yMaxAuto;
    // 式ごと，横1ドットごとの関数値（計算前はnull）
    private double[][] data;

    public void setXMin(double xMin) {
        this.xMin = xMin;
    }

    public void setXMax(double xMax) {
        this.xMax = xMax;
    }

    public void setYAuto(boolean yMinAuto, boolean yMaxAuto) {
        this.yMinAuto = yMinAuto;
        this.yMaxAuto = yMaxAuto;
    }

    public void setYMinMaxValue(double yMin, double yMax) {
        this.yMin = yMin;
        this.yMax = yMax;
    }

    /**
     * 全ての式の関数値を計算し，自動ならy軸の範囲を決める
     *
     * @exception  MyOverFlowException  値が無限大か非数になったとき
     */
    public void allCalc() throws MyOverFlowException {
        // Cleared first, so a thrown MyOverFlowException leaves data null and paint draws only the
        // axes.
        data = null;
        int nFunc = UserFunction.getNFunc();
        int width = getSize().width - LEFT - RIGHT;
        // Row 0 stays unused so that row i matches function index i; with width 200, column j
        // samples x = xMin + (xMax - xMin) * j / 200 for j from 0 to 200, both ends included.
        double[][] value = new double[nFunc + 1][width + 1];
        // Starting at the opposite extremes lets the first sample set both bounds.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int i = 1; i <= nFunc; i++) {
            for (int j = 0; j <= width; j++) {
                double y = UserFunction.function(i, xMin + (xMax - xMin) * j / width);
                if (Double.isInfinite(y) || Double.isNaN(y)) {
                    throw new MyOverFlowException();
                }
                value[i][j] = y;
                min = Math.min(min, y);
                max = Math.max(max, y);
            }
        }
        // The bounds are taken over all functions together, so every curve shares one y scale.
        if (yMinAuto) {
            yMin = min;
        }
        if (yMaxAuto) {
            yMax = max;
        }
        // Stored only once every sample is finite, so paint never draws a partial set.
        data = value;
    }

    public void paint(Graphics g) {
        if (data == null) {
            try {
                allCalc();
            } catch (MyOverFlowException e) {
                // 軸だけ描く
            }
        }
        Dimension d = getSize();
        int right = d.width - RIGHT;
        int bottom = d.height - BOTTOM;
        // The range labels are drawn even when data is null, so the axes stay labelled after an
        // overflow.
        FormatD df = new FormatD(3, 1);
        g.setColor(Color.black);
        g.drawLine(LEFT, TOP, LEFT, bottom);
        g.drawLine(LEFT, bottom, right, bottom);
        g.drawString(df.format(yMax), 0, TOP + 4);
        g.drawString(df.format(yMin), 0, bottom);
        g.drawString(df.format(xMin), LEFT - 8, d.height - 4);
        g.drawString(df.format(xMax), right - 32, d.height - 4);
        if (data == null) {
            return;
        }
        // Starts at 1 to skip the unused row 0, and each curve takes the color at its own index.
        for (int i = 1; i < data.length; i++) {
            g.setColor(UserFunction.getGraphColor()[i]);
            for (int j = 1; j < data[i].length; j++) {
                g.drawLine(LEFT + j - 1, toY(data[i][j - 1]), LEFT + j, toY(data[i][j]));
            }
        }
    }

    // 関数値を画面のy座標にする
    private int toY(double y) {
        // Maps yMin to the bottom axis and yMax to TOP; with height 300, bottom is 280, so yMin 0,
        // yMax 10 and y 5 give 280 - 134 = 146.
        int bottom = getSize().height - BOTTOM;
        return bottom - (int) ((y - yMin) / (yMax - yMin) * (bottom - TOP));
    }
}
