/*
 * Shared base for the fit test step screens. It reads the gender flag from the hosting
 * FitTestActivity on creation, and once the view exists it wires the close area to finish the
 * activity and the left arrow to act as Back. Subclass layouts must contain layout_close,
 * txt_caption and both arrow views, and subclasses must call super.onViewCreated before using
 * those fields.
 */
package com.velberio.supplementler.fittest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velberio.supplementler.R;
import com.velberio.supplementler.base.ui.BaseFragment;

public class KTBaseFragment extends BaseFragment {
    TextView txt_caption;
    boolean isMan = false;
    ImageView img_arrow_left;
    ImageView img_arrow_right;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The cast requires FitTestActivity as host, and isMan is copied only once, so a later
        // setMan call does not reach an existing fragment.
        isMan = ((FitTestActivity)mActivity).isMan();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        txt_caption = view.findViewById(R.id.txt_caption);
        img_arrow_left = view.findViewById(R.id.img_arrow_left);
        img_arrow_right = view.findViewById(R.id.img_arrow_right);
        img_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }
}
