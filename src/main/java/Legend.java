/*
 * Draws one legend row per user function: a short line in that function's graph color, then its
 * label, with rows 20 pixels apart.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * 凡例
 */
public class Legend extends Canvas {

    public void paint(Graphics g) {
        Color[] graphColor = UserFunction.getGraphColor();
        for (int i = 1; i <= UserFunction.getNFunc(); i++) {
            int y = 20 * i;
            g.setColor(graphColor[i]);
            g.drawLine(8, y - 4, 32, y - 4);
            g.setColor(Color.black);
            g.drawString(UserFunction.getLabel(i), 40, y);
        }
    }
}
