/**
 * 計算値が無限大・非数になったときの例外
 */
public class MyOverFlowException extends Exception {
}
