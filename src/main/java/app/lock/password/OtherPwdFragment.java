package app.lock.password;

import com.oplus.safecenter.privacy.view.password.ComplexPwdFragment;

/**
 * Entry for a password of a quality no other screen handles: it is typed as free text on the
 * secure keyboard and checked like any other.
 */
public class OtherPwdFragment extends ComplexPwdFragment {
}
