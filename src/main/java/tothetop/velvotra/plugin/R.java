package tothetop.velvotra.plugin;

public final class R {
	public static final class drawable {
		public static final int ttt_last_mat_notif = 2131099802;
		public static final int ttt_mat_icon = 2131099803;
	}
	
	public final static class mipmap {
		public static final int ttt_512_full = 2131361796;
	}
}
