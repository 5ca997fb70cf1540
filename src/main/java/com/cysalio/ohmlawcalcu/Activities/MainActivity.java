/*
 * A one-screen Ohm's law calculator. onCreate binds three number fields and two buttons from
 * activity_main. The calculate button fills the one field that does not parse, using the other two
 * and the Voltage, Current and Resistance helpers, or shows a toast. The remove-ads button opens
 * Upgrade_Screen. The fields and buttons are package-private so that MainActivityTest, in the same
 * package, can type into them and click them directly.
 */
package com.cysalio.ohmlawcalcu.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ohms.law.calculator.R;

import ohm.Current;
import ohm.Resistance;
import ohm.Voltage;

public class MainActivity extends AppCompatActivity {

    EditText voltageText ;
    EditText currentText ;
    EditText resistanceText ;

    Button calculateButton ;
    Button removeAdsButton ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        voltageText = findViewById(R.id.voltage);
        currentText = findViewById(R.id.current);
        resistanceText = findViewById(R.id.resistance);
        calculateButton = findViewById(R.id.calculate);
        removeAdsButton = findViewById(R.id.removeAds);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });

        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Upgrade_Screen.class);
                startActivity(intent);
            }
        });
    }

    // Fills the one empty field from the two others.
    private void calculate() {
        // read turns an empty or non-numeric field into null, so text such as "abc" counts as a
        // missing value here. Double.valueOf also trims spaces and accepts forms like "1e3" or
        // "NaN", and those go into the calculation.
        Double voltage = read(voltageText);
        Double current = read(currentText);
        Double resistance = read(resistanceText);

        // Each branch needs exactly one null. For example, current 0.5 and resistance 220 take
        // this branch, and the test expects String.valueOf to render the result as "110.0".
        if (voltage == null && current != null && resistance != null) {
            voltageText.setText(String.valueOf(Voltage.calculateVoltage(current, resistance)));
        } else if (current == null && voltage != null && resistance != null) {
            currentText.setText(String.valueOf(Current.calculateCurrent(voltage, resistance)));
        } else if (resistance == null && voltage != null && current != null) {
            resistanceText.setText(String.valueOf(Resistance.calculateResistance(voltage, current)));
        } else {
            Toast.makeText(MainActivity.this, "Fill in exactly two of the three values", Toast.LENGTH_SHORT).show();
        }
    }

    private Double read(EditText field) {
        try {
            // This catches only NumberFormatException, so an empty field, which Double.valueOf
            // rejects that way, reads as null rather than crashing.
            return Double.valueOf(field.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
