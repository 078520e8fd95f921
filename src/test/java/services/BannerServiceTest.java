/*
 * Checks that BannerService picks a banner for each screen and login state. getBanner emits pairs
 * of login state and banner. The helper blocks until the first pair with the wanted state arrives,
 * so a refresh is requested before any banner is read.
 */
package services;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import banners.LoginState;
import banners.ScreenType;
import banners.Banner;
import banners.CtaAction;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class BannerServiceTest {

    private static Pair<LoginState, Banner> banner(ScreenType screen, LoginState state) {
        // Blocks on the first pair with a matching state; the 10-second timeout makes the test
        // fail rather than wait forever if no such pair comes.
        return BannerService.getBanner(screen).filter(p -> p.getFirst() == state)
                .timeout(10, TimeUnit.SECONDS).toBlocking().first();
    }

    @Test
    public void eachScreenGetsTheBannerForTheViewersLoginState() {
        BannerService.refresh(null);
        // A guest on the dashboard gets the horizontal banner with sign-up and log-in buttons; on
        // the product detail screen the vertical layout has an empty left button.
        Banner guest = banner(ScreenType.DASHBOARD, LoginState.GUEST).getSecond();
        assertEquals("Unlock the secret menu", guest.getTitle());
        assertEquals(R.layout.secret_menu_banner_horizontal, guest.getLayoutRes());
        assertEquals("/account/signup", ((CtaAction.ButtonCta) guest.getLeftCta()).getModel().getAction());
        assertEquals("Log in", ((CtaAction.ButtonCta) guest.getRightCta()).getModel().getText());
        Banner pdp = banner(ScreenType.PDP, LoginState.GUEST).getSecond();
        assertEquals(R.layout.secret_menu_banner_vertical, pdp.getLayoutRes());
        assertTrue(pdp.getLeftCta() instanceof CtaAction.EmptyCta);

        AddressService.getInstance().createAccount(AddressServiceTest.newUser("ann.banner@example.com"));
        BannerService.refresh(LoginState.GUEST);
        // After an account is created the viewer counts as first-time, and the dashboard banner's
        // left action is an image leading to delivery ordering.
        Banner firstTime = banner(ScreenType.DASHBOARD, LoginState.FIRST_TIME).getSecond();
        assertEquals("/order/action/delivery", ((CtaAction.ImageCta) firstTime.getLeftCta()).getModel().getAction());
        // For a first-time viewer on the product detail screen the pair holds a null banner.
        assertNull(banner(ScreenType.PDP, LoginState.FIRST_TIME).getSecond());
        // Signs out so later tests start without this account.
        AddressService.getInstance().logOut();
    }
}
