/*
 * Formats a double to a fixed count of decimals, space-padding the front so its integer part fills
 * a given width.
 */
import java.text.DecimalFormat;
import java.text.FieldPosition;

public class FormatD {
    int integral, fraction;
    DecimalFormat df = new DecimalFormat();
    FieldPosition fpos = new FieldPosition(0);

    public FormatD(int inte, int frac) {
        integral = inte;
        fraction = frac;
        df.setMinimumFractionDigits(fraction);
        df.setMaximumFractionDigits(fraction);
    }

    public String format(double number) {
        StringBuffer sbuff = new StringBuffer();
        df.format(number, sbuff, fpos);
        String s = "";
        // Example: width 2 and 0.086625 give end index 1, so one leading space.
        for (int i = 0; i < integral - fpos.getEndIndex(); i++)
            s = s + " ";
        s = s + sbuff;
        return s;
    }
}
