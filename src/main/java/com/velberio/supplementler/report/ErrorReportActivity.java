/*
 * Lets the user draw on a screenshot and send it with a title and a description. onCreate puts a
 * PaintView over the static BaseActivity.bmp and wires the colour, clear, dismiss and next
 * buttons. Next opens a dialog whose send button builds the report body and passes it to
 * UserPresenter, which answers through onReportSent. The strokes exist only as paths in the view
 * until snapshot renders them into a bitmap.
 */
package com.velberio.supplementler.report;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.velberio.supplementler.base.ui.BaseActivity;
import com.velberio.supplementler.databinding.ActivityErrorReportBinding;
import com.velberio.supplementler.databinding.PartialSendReportRightPaneBinding;
import com.velberio.supplementler.user.UserPresenter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bug report from a shake: the user marks the problem on the screenshot BaseActivity took
 * (BaseActivity.bmp), then writes a title and description; all three are sent as a bug report.
 */
public class ErrorReportActivity extends BaseActivity implements UserPresenter.SendReportCallback {

    private PaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityErrorReportBinding binding = ActivityErrorReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null screenshot gives an empty canvas to draw on.
        paintView = new PaintView(this, BaseActivity.bmp);
        binding.layoutPaint.addView(paintView);
        // A colour button changes only later strokes; each stroke keeps the colour it was started
        // with.
        binding.imgPaintBlack.setOnClickListener(v -> paintView.pen.setColor(Color.BLACK));
        binding.imgPaintRed.setOnClickListener(v -> paintView.pen.setColor(Color.RED));
        binding.imgPaintYellow.setOnClickListener(v -> paintView.pen.setColor(Color.YELLOW));
        binding.txtClear.setOnClickListener(v -> paintView.clear());
        binding.txtDismiss.setOnClickListener(v -> finish());
        binding.btnNext.setOnClickListener(v -> askDescription());
    }

    private void askDescription() {
        PartialSendReportRightPaneBinding form = PartialSendReportRightPaneBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(this)
                .setView(form.getRoot())
                .setNegativeButton("İptal", null)
                .setPositiveButton("Gönder", (dialog, which) ->
                        sendReport(form.edtTitle.getText().toString(), form.edtDesc.getText().toString()))
                .show();
    }

    private void sendReport(String title, String description) {
        // A guest sends empty strings, as the rating report does.
        String userId = "";
        String mail = "";
        if (mUserHelper.getCurrentUser() != null) {
            userId = mUserHelper.getCurrentUser().getUserId();
            mail = mUserHelper.getCurrentUser().getUserName();
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The view is drawn again, screenshot and strokes together, and packed as a JPEG at
        // quality 60.
        paintView.snapshot().compress(Bitmap.CompressFormat.JPEG, 60, jpeg);

        HashMap<String, Object> body = new HashMap<>();
        body.put("CustomerId", userId);
        body.put("CustomerEmail", mail);
        body.put("DeviceType", "Android");
        // For manufacturer "Acme", model "X1" and release "12" this gives "Acme X1-12".
        body.put("DeviceInfo", Build.MANUFACTURER + " " + Build.MODEL + "-" + Build.VERSION.RELEASE);
        body.put("Title", title);
        body.put("Description", description);
        // NO_WRAP keeps the Base64 text free of line breaks.
        body.put("Screenshot", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        new UserPresenter(this).sendReport(body);
    }

    @Override
    public void onReportSent() {
        Toast.makeText(this, "Bildiriminiz için teşekkür ederiz.", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The screenshot with the strokes drawn over it in the pen's colour.
     */
    private static class PaintView extends View {

        /**
         * Used for both drawing and input: its current colour is the one new strokes take.
         */
        final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Bitmap screenshot;
        private final List<Path> paths = new ArrayList<>();
        /**
         * Runs parallel to paths, so colors.get(i) is the colour of paths.get(i).
         */
        private final List<Integer> colors = new ArrayList<>();

        PaintView(Context context, Bitmap screenshot) {
            super(context);
            this.screenshot = screenshot;
            pen.setColor(Color.RED);
            pen.setStyle(Paint.Style.STROKE);
            pen.setStrokeWidth(8f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (screenshot != null) {
                // The screenshot is stretched over the whole view, whatever its own size.
                canvas.drawBitmap(screenshot, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
            int color = pen.getColor();
            for (int i = 0; i < paths.size(); i++) {
                pen.setColor(colors.get(i));
                canvas.drawPath(paths.get(i), pen);
            }
            // Restores the user's pen colour, which the loop overwrote with each stroke's own
            // colour.
            pen.setColor(color);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch-down starts a new stroke in the current colour. Every other action,
            // whether move, up or cancel, extends the last stroke with a straight segment.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                colors.add(pen.getColor());
            } else if (!paths.isEmpty()) {
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the rest of the gesture's events coming to this view.
            return true;
        }

        void clear() {
            paths.clear();
            colors.clear();
            invalidate();
        }

        Bitmap snapshot() {
            // The bitmap is at least 1×1, because createBitmap rejects a zero size, as happens
            // before layout.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
