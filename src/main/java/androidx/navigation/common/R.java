package androidx.navigation.common;

public final class R {

  public static final class attr {

    public static int action = 0x7f030002;

    public static int argType = 0x7f030040;

    public static int destination = 0x7f030187;

    public static int enterAnim = 0x7f0301bd;

    public static int exitAnim = 0x7f0301c8;

    public static int launchSingleTop = 0x7f030282;

    public static int mimeType = 0x7f030339;

    public static int nullable = 0x7f03037e;

    public static int popEnterAnim = 0x7f0303aa;

    public static int popExitAnim = 0x7f0303ab;

    public static int popUpTo = 0x7f0303ac;

    public static int popUpToInclusive = 0x7f0303ad;

    public static int popUpToSaveState = 0x7f0303ae;

    public static int restoreState = 0x7f0303d0;

    public static int route = 0x7f0303d6;

    public static int startDestination = 0x7f03041f;

    public static int uri = 0x7f0304fd;

    private attr() {
    }
  }

  public static final class styleable {

    public static int NavAction_android_id;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int NavGraphNavigator_startDestination;

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label;

    public static int Navigator_route = 2;

    public static int[] NavAction;

    public static int[] NavArgument;

    public static int[] NavDeepLink;

    public static int[] NavGraphNavigator;

    public static int[] Navigator;

    static {
      NavAction = new int[]{
        16842960, 0x7f030187, 0x7f0301bd, 0x7f0301c8, 
        0x7f030282, 0x7f0303aa, 0x7f0303ab, 0x7f0303ac, 
        0x7f0303ad, 0x7f0303ae, 0x7f0303d0
      };
      NavArgument = new int[]{
        16842755, 0x10101ed, 0x7f030040, 0x7f03037e
      };
      NavDeepLink = new int[]{
        0x10104ee, 0x7f030002, 0x7f030339, 0x7f0304fd
      };
      NavGraphNavigator = new int[]{0x7f03041f};
      Navigator = new int[]{0x1010001, 0x10100d0, 0x7f0303d6};
    }

    private styleable() {
    }
  }

  private R() {
  }
}
