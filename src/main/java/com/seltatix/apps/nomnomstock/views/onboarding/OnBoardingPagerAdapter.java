/*
 * Builds one fragment per page model, passing the model through the fragment's arguments so it
 * survives recreation, while the listener is set as a plain field. On a button tap, the
 * notification page on Android 13 and later and the location page request their permissions and
 * then move to the next page whatever the answer. The notification page on older versions moves on
 * directly. Any other page reports itself to the listener. A page with no button text hides its
 * button.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mobilaurus.wingstopandroid.R;

import org.parceler.Parcels;

import java.util.List;

import utils.PermissionHelper;

/**
 * One page fragment per onboarding page: heading, description and button. The notifications and
 * location pages ask for their permission and then move on; any other page's button reports the
 * page to the listener.
 */
public class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {

    private final List<OnBoardingViewPagerModel> pages;
    private final OnBoardingPageListener listener;

    public OnBoardingPagerAdapter(FragmentManager fragmentManager, List<OnBoardingViewPagerModel> pages,
                                  OnBoardingPageListener listener) {
        // Only the visible page's fragment is moved to resumed; its neighbours stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = PageFragment.newInstance(pages.get(position));
        // This is a field, not an argument, so it is lost when the system recreates the fragment;
        // listener() then falls back to the activity.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public static class PageFragment extends Fragment {

        private static final String ARG_PAGE = "page";

        OnBoardingPageListener listener;
        private OnBoardingViewPagerModel page;
        /**
         * The launcher has to be registered while the fragment is being constructed, hence the
         * field initializer. The granted map is ignored, so a denial still advances to the next
         * page.
         */
        private final ActivityResultLauncher<String[]> permissionRequest = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> listener().onNextPage());

        static PageFragment newInstance(OnBoardingViewPagerModel page) {
            Bundle args = new Bundle();
            args.putParcelable(ARG_PAGE, Parcels.wrap(page));
            PageFragment fragment = new PageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // The page is unwrapped from the arguments written by newInstance each time the view
            // is created, so a recreated fragment gets its page back.
            page = Parcels.unwrap(requireArguments().getParcelable(ARG_PAGE));
            View view = inflater.inflate(R.layout.item_on_boarding_page, container, false);
            ((TextView) view.findViewById(R.id.heading)).setText(page.getHeadingText());
            ((TextView) view.findViewById(R.id.description)).setText(page.getDescriptionText());
            Button button = view.findViewById(R.id.button);
            if (page.getButtonText() == null) {
                button.setVisibility(View.GONE);
            } else {
                button.setText(page.getButtonText());
                button.setEnabled(page.isButtonEnabled());
                button.setOnClickListener(v -> onButtonClick());
            }
            return view;
        }

        private void onButtonClick() {
            // The Android 13 notification case must be tested before the plain NOTIFICATION branch
            // below, which covers older versions where notifications need no runtime permission.
            if (page.getType() == PageType.NOTIFICATION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionRequest.launch(PermissionHelper.NOTIFICATION_PERMISSIONS);
            } else if (page.getType() == PageType.LOCATION) {
                permissionRequest.launch(PermissionHelper.LOCATION_PERMISSIONS);
            } else if (page.getType() == PageType.NOTIFICATION) {
                listener().onNextPage();
            } else {
                listener().onPageSelected(page);
            }
        }

        /** The adapter's listener; after the screen was recreated, the screen itself. */
        private OnBoardingPageListener listener() {
            // The cast throws if the host activity does not implement the listener.
            return listener != null ? listener : (OnBoardingPageListener) requireActivity();
        }
    }
}
