package com.velberio.supplementler.baseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velberio.supplementler.R;
import com.velberio.supplementler.databinding.ContainerFragmentBinding;
import com.velberio.supplementler.droidlib.security.UserHelper;
import com.velberio.supplementler.helpers.SuppApplication;
import com.velberio.supplementler.network.service.BootstrapService;
import com.velberio.supplementler.user.UserFragment;
import com.velberio.supplementler.user.auth.AuthFragment;

import javax.inject.Inject;

/**
 * One tab's screen stack. The screens opened in the tab replace each other in this fragment's
 * container; the back stack is its child fragment manager's, so Back and a tap on the selected tab
 * pop only this tab.
 */
public class BaseContainerFragment extends Fragment {

    /**
     * Class name of the root screen. Without it the stack is the account tab, whose root depends
     * on whether someone is logged in.
     */
    public static final String ARG_ROOT = "root";
    /**
     * Tag of the root screen, e.g. "home", which HomeFragment looks itself up by.
     */
    public static final String ARG_ROOT_TAG = "rootTag";

    @Inject UserHelper mUserHelper;
    @Inject BootstrapService bootstrapService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SuppApplication) requireActivity().getApplication()).getNetComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return ContainerFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    /**
     * The root is added only the first time; when the tab comes back, the child fragment manager
     * restores the screens that were open.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.container_framelayout) == null) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            replaceFragment(createRoot(args.getString(ARG_ROOT)), false, args.getString(ARG_ROOT_TAG));
        }
    }

    private Fragment createRoot(String className) {
        if (className != null) {
            return getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), className);
        }
        return mUserHelper.getCurrentUser() != null ? new UserFragment() : AuthFragment.Companion.start(true);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(fragment, addToBackStack, null);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container_framelayout, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Goes back one screen in this tab; false when the tab is at its root.
     */
    public boolean popFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        getChildFragmentManager().popBackStack();
        return true;
    }

    public void popToRoot() {
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
