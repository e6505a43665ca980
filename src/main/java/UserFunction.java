import java.awt.Color;

/**
 * 各式についてメソッドを定義する
 */

abstract class UserFunction {
    /**
     * Holds the caller's array itself, indexed 1 to 5: dose, volume of distribution, half-life,
     * elimination and absorption rate constants; null until setParam.
     */
    private static double[] param;
    private static int nFunc;
    /**
     * Index 0 is unused; both arrays cover curves 1 to 5, so nFunc above 5 makes getLabel index
     * past the end.
     */
    private final static String label[] = new String[6];
    private final static Color graphColor[] = new Color[6];
    static {
        label[1] = "静脈投与";
        label[2] = "経口投与";
        label[3] = "ＭＴＣ";
        label[4] = "ＭＥＣ";
        label[5] = "";
        graphColor[1] = Color.red;
        graphColor[2] = Color.magenta;
        graphColor[3] = Color.yellow;
        graphColor[4] = Color.green;
        graphColor[5] = Color.blue;

    }

    /**
     * 式の関数値を返す
     *
     * @param  funcNo  何番目の式か?
     * @param  x       xの値
     * @return         funcNoのxでの関数値
     * @exception  IllegalArgumentException  funcNoが範囲外のとき
     */
    public static double function(int funcNo, double x)
        throws IllegalArgumentException {

        double retValue = 0.0;
        // funcNo 0 passes this check and returns 0.0, as does 5 when nFunc allows it, since no
        // case calls function5.
        if (funcNo < 0 || nFunc < funcNo) {
            throw new IllegalArgumentException();
        }
        switch (funcNo) {

            case 1:
                    // 式１
                    retValue = UserFunction.function1(x);
                    break;

                case 2:

                    // 式２
                    retValue = UserFunction.function2(x);
                    break;

                case 3:

                    // 式３
                    retValue = UserFunction.function3(x);
                    break;

                case 4:

                    // 式４
                    retValue = UserFunction.function4(x);
                    break;

                default:
                    retValue = 0.0;
            }
        return retValue;
    }

    public static double function1(double x) {
        // 式１
        return param[1] / param[2] * Math.exp(-param[4] * x);
    }
    public static double function2(double x) {
        // 式２
        return param[1] * param[5] / param[2] / (param[5] - param[4])
                * (Math.exp(-param[4] * x) - Math.exp(-param[5] * x));
    }
    public static double function3(double x) {
        // 式３
        return 2.0 * 10.0;
    }
    public static double function4(double x) {
        // 式４
        return 7.0;
    }
    public static double function5(double x) {
        return param[1];
    }

    /**
     * Gets the graphColor attribute of the UserFunction class
     *
     * @return   The graphColor value
     */
    public static Color[] getGraphColor() {
        // Returns the stored array, so changes by one caller reach all others.
        return graphColor;
    }

    /**
     * Gets the label attribute of the UserFunction class
     *
     */
    public static String getLabel(int i) {
        if (i < 1 || nFunc < i) {
            return null;
        }
        return label[i];
    }

    /**
     * Gets the nFunc attribute of the UserFunction class
     *
     * @return   The nFunc value
     */
    public static int getNFunc() {
        return nFunc;
    }

    /**
     * Sets the nFunc attribute of the UserFunction class. 表示するグラフの総数を入れる
     *
     * @param  nFunc  The new nFunc value
     */
    public static void setNFunc(int nFunc) {
        UserFunction.nFunc = nFunc;
    }

    /**
     * Sets the param attribute of the UserFunction class. パラメータ
     *
     * @param  param  The new param value
     */
    public static void setParam(double[] param) {
        // Keeps the reference, so later edits to the same array reach the functions without
        // another call.
        UserFunction.param = param;
    }
}
