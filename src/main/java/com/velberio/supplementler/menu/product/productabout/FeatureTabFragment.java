/*
 * Builds a nutrition label as HTML and shows it in a WebView created at runtime inside the
 * product_tab2 layout. onCreateView takes the product and its usage-and-ingredient data from
 * ProductDetailHolder and stores the product and container in fields. It calls addNutritionLabel
 * only when the ingredient list is non-empty. addNutritionLabel writes the specifications, the
 * usage header and one row per ingredient, using translateIngredientName for itemprop values. It
 * then wraps the result in a head with inlined CSS plus the html/suppfont.html template. The
 * inflated view is cached, so the label is built once per fragment instance.
 */
package com.velberio.supplementler.menu.product.productabout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velberio.supplementler.base.ui.BaseFragment;
import com.velberio.supplementler.network.coreapi.ApiProductIngredient;
import com.velberio.supplementler.network.coreapi.ApiProductUsage;
import com.velberio.supplementler.network.coreapi.ApiProductUsageAndIngredient;
import com.velberio.supplementler.network.coreapi.Product;
import com.velberio.supplementler.network.coreapi.ProductSpecification;
import com.velberio.vitaminler.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class FeatureTabFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by addNutritionLabel, which appends the WebView to it.
     */
    LinearLayout container;
    /**
     * Returned from every onCreateView after the first, so the label is not rebuilt when the view
     * is recreated.
     */
    View cachedView;
    Product product;

    private void addNutritionLabel(ApiProductUsageAndIngredient productUsageAndIngredient) {

        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fresh WebView is created and appended on each call, so calling this twice would add
        // two labels.
        WebView wv = new WebView(getActivity());
        wv.setLayoutParams(wvParams);
        wv.setTag("webAciklama");

        wv.setBackgroundColor(0xFFFFFFFF);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setBuiltInZoomControls(false);

        StringBuilder html = new StringBuilder();

        // Every specification becomes a bold group name over its name, both HTML-encoded. This
        // list is written before the usage data and regardless of it.
        for (ProductSpecification specification : product.getProductSpecifications()) {

            html.append(String.format("<b>%s</b>" +
                            "<br/>" +
                            "<span>" +
                            "%s" +
                            "</span>" +
                            "<br/>",
                    TextUtils.htmlEncode(specification.getGroupName()),
                    TextUtils.htmlEncode(specification.getName())));
        }

        if (productUsageAndIngredient != null) {

            ApiProductUsage usage = productUsageAndIngredient.getProductUsage();
            List<ApiProductIngredient> ingredients = productUsageAndIngredient.getProductIngredients();

            html.append("<br/>");
            html.append("<div class=\"spaceAbove\"></div>");

            // The product id is appended to the class name nutritionPId, giving nutritionPId42 for
            // id 42.
            html.append(String.format(
                    "<div class=\"nutritionLabel nutritionPId%d nutritionLabelWithScroll\" " +
                            " itemprop=\"nutrition\" itemscope itemtype=\"http://schema.org/NutritionInformation\">",
                    product.getId()));
            String content = String.format("<div class=\"cf\">" +
                    "<div class=\"name inline\"><em class=\"usage-service-amount\">%s</em></div>" +
                    "</div>", TextUtils.htmlEncode(usage.getHeaderText()));
            html.append(content);
            html.append("<div class=\"bar1\"></div>");
            html.append("<div class=\"spaceAbove\"></div>");
            html.append(String.format("<div class=\"line m\"><b>Servis Miktarı : <em>" +
                    "<span itemprop=\"servingSize\">%s" +
                    "</span></em></b></div>", TextUtils.htmlEncode(usage.getServicePerContainer())));
            // The service size is formatted with %d, so it must be an integral value for
            // String.format to accept it.
            html.append(String.format("<div class=\"line m\">" +
                    "<b>Servis Sayısı : <em class=\"usage-service-size\">" +
                    "%d</span></em></b></div>", usage.getServiceSize()));

            html.append("<div class=\"bar2\"></div>");

            // A non-empty amount title gives a right-aligned % Günlük Değer heading whose itemprop
            // is the translated title, beside the title in a 75%-wide cell. Otherwise only a
            // right-aligned heading with an asterisk is written. Texts containing a percent sign
            // are passed as arguments rather than put in the format string, so String.format does
            // not read them as conversions.
            if (usage.getAmountTitle() != null && !usage.getAmountTitle().isEmpty()) {
                String daily = "<div class=\"dv\" style=\"text-align: right;\">&nbsp;&nbsp;<span %s><b>%s</b></span></div>" +
                        "<div style=\"display: none;\">%s</div>";
                daily = String.format(daily, "itemprop=\"" + TextUtils.htmlEncode(translateIngredientName(usage.getAmountTitle())) + "\"",
                        "% Günlük Değer", "supplementler.com");
                html.append(String.format("<div class=\"line %s \">%s <div style=\"width: %s \">%s</div></div>",
                        "", daily, "75%;", String.format("<b>%s</b>", TextUtils.htmlEncode(usage.getAmountTitle()))));
            } else {
                html.append(String.format("<div class=\"line ar\"><b>%s<sup>*</sup></b></div>", TextUtils.htmlEncode("% Günlük Değer")));
            }
            html.append("<div class=\"bar2\"></div>");

            // Becomes true once any KeyValue row lacks a usable daily value, which adds the
            // double-asterisk footnote after the rows.
            boolean showDailyValueNote = false;

            for (ApiProductIngredient row : ingredients) {

                String indentClass = "";

                // An indent of 2, for example, gives the classes indent indent2; zero or less
                // leaves the row unindented.
                if (row.getIndent() > 0) {
                    indentClass = "indent indent" + String.valueOf(row.getIndent());
                }

                // Row types outside the five known names keep option -1 and fall to the default
                // case, adding nothing.
                int option = -1;

                switch (row.getRowType()) {
                    case "SeperatorEmpty":
                        option = 0;
                        break;
                    case "SeperatorThick":
                        option = 1;
                        break;
                    case "SeperatorThin":
                        option = 2;
                        break;
                    case "FooterText":
                        option = 3;
                        break;
                    case "KeyValue":
                        option = 4;
                        break;
                }
                switch (option) {
                    case 0:
                        html.append("<div class=\"spaceAbove\"></div>");
                        break;
                    case 1:
                        html.append("<div class=\"bar1\"></div>");
                        break;
                    case 2:
                        html.append("<div class=\"bar2\"></div>");
                        break;
                    case 3:
                        // Footer rows with an empty name are skipped; otherwise the name and value
                        // appear after a single asterisk.
                        if (!TextUtils.isEmpty(row.getName())) {
                            html.append(String.format("<div class=\"dvCalorieDiet line\">" +
                                            "<div class=\"calorieNote\"><span class=\"stars\">*</span>" +
                                            "&nbsp;%s<br><div class=\"ingredientListDiv\">%s</div></div></div>\n" +
                                            "                            <div style=\"display: none;\">%s</div>",
                                    TextUtils.htmlEncode(row.getName()),
                                    TextUtils.htmlEncode(row.getValue()), "supplementler.com"));
                        }
                        break;
                    default:
                        break;
                    case 4:
                        String detailNote = "";
                        String dailyValue = "";

                        if (!TextUtils.isEmpty(row.getDetailNote())) {
                            detailNote = String.format("&nbsp;%s", TextUtils.htmlEncode(row.getDetailNote()));
                        }

                        // The itemprop uses the schema.org name from translateIngredientName, or
                        // the raw name when no prefix matches.
                        String ingprop = "itemprop=\"" + TextUtils.htmlEncode(translateIngredientName(row.getName())) + "\"";
                        int width = 35;

                        String title2 = "";
                        // A daily value counts only when it is non-empty and has no asterisk. Dots
                        // are dropped and commas become decimal points before the value is
                        // multiplied by 100. For 0,125 this gives 0.125 and then 12.5, whose
                        // fractional part lies strictly between 0 and 1, so 12.5 is kept. For 0,5
                        // the result is exactly 50, written as the integer 50. Anything unparsable
                        // leaves an empty string.
                        if (!TextUtils.isEmpty(row.getDailyValue()) && !row.getDailyValue().contains("*")) {
                            title2 = row.getDailyValue();
                            try {
                                title2 = title2.replace(".", "");
                                title2 = title2.replaceAll(",", ".");

                                float floatValue = Float.parseFloat(title2);
                                int title3 = (int) (floatValue * 100);
                                float title4 = floatValue * 100;

                                if ((title4 - title3) < 1 && (title4 - title3) > 0) {
                                    title2 = String.valueOf(title4);
                                } else
                                    title2 = String.valueOf(title3);
                            } catch (Exception e) {
                                title2 = "";
                            }

                            // The computed percentage fills only the first hidden div. The visible
                            // part is the value followed by the unit, with a ** marker at least 35
                            // pixels wide.
                            dailyValue = "<div style=\"display: none\">%s</div>" +
                                    "<div class=\"dv\" style=\"text-align: right;\">" +
                                    "&nbsp;&nbsp;" +
                                    "<span %s>%s%s</span>" +
                                    "<div style=\"display: inline-block; min-width: %dpx; font-weight: bold\">**</div></div>" +
                                    "<div style=\"display: none;\">%s</div>";

                            dailyValue = String.format(dailyValue, title2, ingprop,
                                    TextUtils.htmlEncode(String.valueOf(row.getValue())),
                                    TextUtils.htmlEncode(String.valueOf(row.getUnit())), width, "supplementler.com");

                        } else {
                            dailyValue = "<div class=\"dv\" style=\"text-align: right;\">&nbsp;&nbsp;<span %s>%s%s</span><div style=\"display: inline-block; min-width: %dpx; font-weight: bold\">**</div></div><div style=\"display: none;\">%s</div>";
                            dailyValue = String.format(dailyValue, ingprop,
                                    TextUtils.htmlEncode(String.valueOf(row.getValue())),
                                    TextUtils.htmlEncode(String.valueOf(row.getUnit())), width, "supplementler.com");

                            // Rows without a usable daily value show the same visible cell but no
                            // hidden percentage, and they switch on the footnote.
                            showDailyValueNote = true;
                        }
                        // Unindented rows show the name in bold followed by the detail note;
                        // indented rows show the name in a plain span and leave out the detail
                        // note.
                        html.append(String.format("<div class=\"line %s \">%s <div style=\"width: %s \">%s</div>" +
                                        "</div>", indentClass, dailyValue, "75%;",
                                TextUtils.isEmpty(indentClass) ?
                                        String.format("<b>%s</b>%s", TextUtils.htmlEncode(row.getName()),
                                                detailNote) :
                                        String.format("<span>%s</span>", TextUtils.htmlEncode(row.getName()))));
                        break;

                }
            }

            html.append("<div class=\"bar2\"></div>");

            // The footnote appears once, after the closing bar, however many rows lacked a daily
            // value.
            if (showDailyValueNote) {
                html.append(String.format("<div class=\"dvCalorieDiet line\"><div class=\"calorieNote\">" +
                                "<span class=\"stars\">**</span> %s</div></div>",
                        TextUtils.htmlEncode("Günlük değerler saptanamamıştır.")));
            }

            html.append("</div>");
            html.append("<br/>");
        }

        // Doctype, html and head tags start the page; the inlined CSS, if any, goes inside this
        // head before the template text is appended.
        String htmlTemplate = "<!DOCTYPE html>" +
                "<html lang=\"en\">" +
                "<head>";

        // The stylesheet html/nutritionLabel-min.css is read line by line as in readAssetFile. An
        // IOException is ignored and the page then carries no style block; an empty file adds none
        // either.
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = getActivity().getAssets().open("html/nutritionLabel-min.css");
            BufferedReader reader = new BufferedReader(new InputStreamReader(json));

            String str;
            boolean isFirst = true;
            while ((str = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            reader.close();
            String css = buf.toString();

            if (!TextUtils.isEmpty(css)) {
                htmlTemplate += "<style media=\"screen\" type=\"text/css\">" + css + "</style>";
            }
        } catch (IOException e) {}

        // Every occurrence of the word desc in the template is replaced by the label HTML, and the
        // result is loaded as UTF-8 HTML with no base URL.
        String template = readAssetFile(getActivity(), "html/suppfont.html");
        wv.loadDataWithBaseURL(null,
                htmlTemplate + template.replace("desc", html.toString()), "text/html", "UTF-8", null);
        container.addView(wv);
    }

    // Maps a Turkish nutrient name to its schema.org property name.
    private String translateIngredientName(String value) {
        // Null or empty input gives an empty string. The check lowercases the text and turns
        // dotless ı into i, so Kalori, or KALORI under a Turkish locale, both match kalori. Order
        // matters: any name containing eker maps to sugar first, and the toplam ya and trans ya
        // prefixes are tested before the bare ya prefix. So Toplam Yağ gives fat and Trans Yağ
        // gives transFat. An unmatched name is returned as given, not lowercased.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String cleanValue = value.toLowerCase().replaceAll("ı", "i");

        if (cleanValue.contains("eker")) {
            return "sugar";
        } else if (cleanValue.startsWith("enerji")) {
            return "calories";
        } else if (cleanValue.startsWith("kalori")) {
            return "calories";
        } else if (cleanValue.startsWith("karbonhidrat")) {
            return "carbohydrate";
        } else if (cleanValue.startsWith("kolesterol")) {
            return "cholesterol";
        } else if (cleanValue.startsWith("toplam ya")) {
            return "fat";
        } else if (cleanValue.startsWith("lif")) {
            return "fiber";
        } else if (cleanValue.startsWith("protein")) {
            return "protein";
        } else if (cleanValue.startsWith("sodyum")) {
            return "sodium";
        } else if (cleanValue.startsWith("doymu")) {
            return "saturatedFat";
        } else if (cleanValue.startsWith("trans ya")) {
            return "transFat";
        } else if (cleanValue.startsWith("doymam")) {
            return "unsaturatedFat";
        } else if (cleanValue.startsWith("ya")) {
            return "fat";
        } else {
            return value;
        }
    }

    /**
     * Reads an asset the same way as the CSS block above, but closes the reader in finally. It
     * returns null when the asset cannot be read.
     */
    private String readAssetFile(Context context, String filename) {
        BufferedReader reader = null;

        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(json));

            String str;
            boolean isFirst = true;
            while ((str = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }

            return buf.toString();
        } catch (IOException e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that already has a parent cannot be added to another, so the cached view is
        // detached from its old parent before being returned.
        if (cachedView != null) {
            if (cachedView.getParent() != null) {
                ((ViewGroup) cachedView.getParent()).removeView(cachedView);
            }
            return cachedView;
        }

        View layout = inflater.inflate(R.layout.tab_feature_fragment, container, false);
        cachedView = layout;

        // The product and container must be stored before addNutritionLabel runs, because it reads
        // both fields.
        product = ProductDetailHolder.getProduct();
        this.container = (LinearLayout) layout.findViewById(R.id.product_tab2);

        ApiProductUsageAndIngredient productUsageAndIngredient = ProductDetailHolder.getProductUsageAndIngredient();

        // No label, not even the specifications, is built when the usage data is missing or its
        // ingredient list is empty.
        if (productUsageAndIngredient != null) {
            if (productUsageAndIngredient.getProductIngredients().size() > 0)
                addNutritionLabel(productUsageAndIngredient);
        }

        return layout;
    }
}
