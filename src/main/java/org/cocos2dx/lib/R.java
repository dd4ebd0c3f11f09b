package org.cocos2dx.lib;

public final class R {

	private R() {
	}

	public static final class string {
		public static final int done = 0x7f0c0041;
		public static final int go = 0x7f0c0042;
		public static final int next = 0x7f0c0073;
		public static final int search = 0x7f0c0074;
		public static final int send = 0x7f0c0076;

		private string() {
		}
	}
}
