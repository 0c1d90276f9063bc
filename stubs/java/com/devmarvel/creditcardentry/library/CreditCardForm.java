// Stand-in for the devmarvel CreditCardForm (not served by the registry): a row of fields for the card
// number, expiry (MM/YY) and CVV; the card is valid when the number passes the Luhn check, the
// expiry month has not passed and the CVV has 3 or 4 digits.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Calendar;

public class CreditCardForm extends LinearLayout {
    private final EditText number;
    private final EditText expiry;
    private final EditText cvv;

    public CreditCardForm(Context context) {
        this(context, null);
    }

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        number = addField(context, "1234 5678 9012 3456", InputType.TYPE_CLASS_NUMBER, 3);
        expiry = addField(context, "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, 1);
        cvv = addField(context, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 1);
    }

    private EditText addField(Context context, String hint, int inputType, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public boolean isCreditCardValid() {
        String card = digits(number);
        String date = digits(expiry);
        int cvvLength = digits(cvv).length();
        return card.length() >= 12 && card.length() <= 19 && passesLuhn(card) && date.length() == 4
                && notExpired(Integer.parseInt(date.substring(0, 2)), 2000 + Integer.parseInt(date.substring(2)))
                && (cvvLength == 3 || cvvLength == 4);
    }

    public CreditCard getCreditCard() {
        // Here the card gets only the digits of the number and of the expiry, whereas the
        // library's getCreditCard also fills in the security code, zip code and card type.
        return new CreditCard(digits(number), digits(expiry));
    }

    private static String digits(EditText field) {
        return field.getText().toString().replaceAll("\\D", "");
    }

    private static boolean passesLuhn(String card) {
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int digit = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1)
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean notExpired(int month, int year) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12
                && (year > thisYear || year == thisYear && month >= now.get(Calendar.MONTH) + 1);
    }
}
