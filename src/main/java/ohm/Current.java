/*
 * Ohm's law, I = V / R: for example, 12 V across 4 Ω gives 3 A.
 */
package ohm;

public class Current {
    private Current(){}

    public static double calculateCurrent(final double voltage, final double resistance){

        return voltage/resistance;
    }
}
