/*
 * Ohm's law, R = V / I: for example, 12 V at 3 A gives 4 Ω.
 */
package ohm;

public class Resistance {
    private Resistance(){}
    public static double calculateResistance(final double voltage, final double current) {
        return voltage / current;
    }
    }
