/*
 * A four-page onboarding guide browsed by horizontal swipes. initViews inflates four guide layouts
 * into a ViewFlipper. Activity-level touches go to a GestureDetector, and onFling moves one page
 * per swipe while currentPage tracks the position between 1 and 4. A tap on the jump_main view
 * inside the pages writes key_is_first as false to preferences, opens LoginActivity and finishes
 * this screen.
 */
package com.valrerel.haoniudustgov.activity;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.base.BaseActivity;
import com.valrerel.haoniudustgov.util.PrefsHelper;

public class GuideActivity extends BaseActivity implements GestureDetector.OnGestureListener,View.OnClickListener{
    @BindView(R.id.Viewflipper)
    ViewFlipper Viewflipper;
    private GestureDetector gestureDetector;
    private ViewFlipper flipper;
    /**
     * 1-based index of the page on screen, kept in step with the flipper only by onFling. The
     * bounds 1 and 4 match the four pages added in initViews.
     */
    private int currentPage=1;
    private View jumpView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }
    private View inflateView(int id) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null parent, the page root's layout attributes are not applied, and the flipper
        // gives each page its default parameters when it is added.
        return inflater.inflate(id, null);
    }
    @Override
    protected void initViews() {
        // This constructor makes the activity itself the listener, so its onFling and the other
        // gesture callbacks receive the detected gestures.
        gestureDetector = new GestureDetector(this);
        flipper = findViewById(R.id.Viewflipper);
        flipper.addView(inflateView(R.layout.layout_guide_one));
        flipper.addView(inflateView(R.layout.layout_guide_two));
        flipper.addView(inflateView(R.layout.layout_guide_three));
        flipper.addView(inflateView(R.layout.layout_guide_four));

        // Searches all four inflated pages, and only the first view with id jump_main gets the
        // click listener.
        jumpView = flipper.findViewById(R.id.jump_main);
        jumpView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jump_main) {
            Intent login = new Intent(context,LoginActivity.class);
            PrefsHelper.putBoolean(context, "sp_app_info", "key_is_first",false);
            startActivity(login);
            this.finish();
        }
    }
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only when the horizontal travel exceeds 120 pixels. A swipe from x=500 to
        // x=300 gives 200, a left swipe, and shows the next page. A swipe from x=300 to x=500
        // gives -200 and goes back. Vertical travel and velocity are ignored.
        if (e1.getX() - e2.getX() > 120) {
            // On the last page a left swipe is still consumed but changes nothing, so the flipper
            // never wraps back to page one; the same holds for a right swipe on page one.
            if(currentPage!=4) {
                currentPage += 1;
                flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
                flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
                flipper.showNext();
            }
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            if(currentPage!=1) {
                currentPage -= 1;
                flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
                flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
                flipper.showPrevious();
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing every unconsumed activity touch to the detector is what makes onFling fire. The
        // result reports whether a gesture callback handled the event.
        return gestureDetector.onTouchEvent(event);
    }
}
