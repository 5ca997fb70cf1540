/*
 * Ohm's law, V = I × R: for example, 3 A through 4 Ω gives 12 V.
 */
package ohm;

public class Voltage {
    private Voltage(){}

    public static double calculateVoltage( final double current,final double resistance) {
        return current*resistance;
    }
}
