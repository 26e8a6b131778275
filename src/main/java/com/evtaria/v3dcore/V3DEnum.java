/*
 * Groups the stereo library's integer codes and file paths into nested final classes, one per kind
 * of value, with no behaviour of its own. Data types, tags and data names take separate hex blocks
 * (0x1xxx, 0x2xxx, 0x3xxx), so a value from one of those groups never matches one from another.
 * Flag and profile codes are small numbers that overlap each other. All values are plain ints or
 * strings, so nothing in the types stops a code from one group being passed where another is
 * expected.
 */
package com.evtaria.v3dcore;

/**
 * Acts only as a namespace: each nested class holds static final fields and no methods, so the int
 * and String values are compile-time constants that get copied into the code that reads them.
 */
public final class V3DEnum {
	
	public final static class V3DFlag {
		
		/**
		 * Disable and false share 0x00, and enable and true share 0x01, so these pairs cannot be
		 * told apart by value.
		 */
		public final static int eV3D_DISABLE = 0x00;
		public final static int eV3D_ENABLE  = 0x01;
		
		public final static int eV3D_FALSE = 0x00;
		public final static int eV3D_TRUE  = 0x01;
	}   // end of class V3DFlag
	
	public final static class V3DDataType {
		
		/**
		 * Data types use the 0x1001 to 0x1004 block.
		 */
		public final static int eV3D_BYTE  = 0x1001;
		public final static int eV3D_SHORT = 0x1002;
		public final static int eV3D_INT   = 0x1003;
		public final static int eV3D_FLOAT = 0x1004;
	}   // end of class V3DDataType
	
	public final static class V3DDataName {
		
		/**
		 * Data names group by sub-block: axes at 0x300x, stereo layouts at 0x31xx, game types at
		 * 0x32xx and formatters at 0x33xx.
		 */
		public final static int eV3D_DAT_X_AXIS = 0x3001;
		public final static int eV3D_DAT_Y_AXIS = 0x3002;
		public final static int eV3D_DAT_Z_AXIS = 0x3003;
		
		public final static int eV3D_DAT_SIDE_BY_SIDE = 0x3101;
		public final static int eV3D_DAT_TOP_DOWN     = 0x3102;
		public final static int eV3D_DAT_RED_GREEN    = 0x3103;
		public final static int eV3D_DAT_RED_BLUE     = 0x3104;
		public final static int eV3D_DAT_RED_CYAN     = 0x3105;
		public final static int eV3D_DAT_LEFT_RIGHT_OR_TOP_BOTTOM = 0x3106;
		public final static int eV3D_DAT_RIGHT_LEFT_OR_BOTTOM_TOP = 0x3107;
		
		public final static int eV3D_DAT_LINE_FORMATTER       = 0x3301;
		public final static int eV3D_DAT_TEXTURE_FORMATTER    = 0x3302;
		
		/**
		 * The 2D game code (0x3202) is higher than the 3D one (0x3201) even though it is declared
		 * first, so code must compare against the names and not assume ascending order.
		 */
		public final static int eV3D_DAT_2D_GAME    = 0x3202;
		public final static int eV3D_DAT_3D_GAME    = 0x3201;
		
 	}   // end of class V3DDataName
	
	public final static class V3DTag {
		
		public final static int eV3D_TAG_STEREO_ORDER  = 0x2102;		
		public final static int eV3D_TAG_STEREO_FORMAT = 0x2101;
		public final static int eV3D_TAG_GAME_TYPE     = 0x2111;

		/**
		 * The LCD and output names repeat the values of DISPALY1 and DISPALY2 (0x2201 and 0x2202),
		 * so each pair names one tag and a switch cannot list both.
		 */
		public final static int eV3D_TAG_RESOLUTION_DISPALY1 = 0x2201;
		public final static int eV3D_TAG_RESOLUTION_DISPALY2 = 0x2202;
		public final static int eV3D_TAG_RESOLUTION_LCD_DISPALY = 0x2201;
		public final static int eV3D_TAG_RESOLUTION_OUTPUT_DISPALY = 0x2202;
		
		public final static int eV3D_TAG_FORMATTING    = 0x2403;
		
		//-----------------------------------------------------------------------------
		
		public final static int eV3D_TAG_3D_DISPARITY = 0x2001;
		public final static int eV3D_TAG_2D_DISPARITY = 0x2002;
		
		public final static int eV3D_TAG_3D_FOCUS = 0x2003;
		public final static int eV3D_TAG_2D_FOCUS = 0x2004;
		
		/**
		 * The axis pair is also declared 2D first, yet 3D holds the lower value, 0x2005.
		 */
		public final static int eV3D_TAG_2D_AXIS = 0x2006;
		public final static int eV3D_TAG_3D_AXIS = 0x2005;
		
		
		/**
		 * Despite its eV3D_DAT_ prefix, this value is declared in V3DTag and lies in the tag range
		 * (0x2601), so it is reached through V3DTag.
		 */
		public final static int eV3D_DAT_FORMMATER_TYPE     = 0x2601;		
		
		public final static int eV3D_TAG_ENABLE_STEREO      = 0x2301;
		public final static int eV3D_TAG_ENABLE_DUAL_FRAMEBUFFER              = 0x2302;
		public final static int eV3D_TAG_ENABLE_2D_DRAW     = 0x2303;
		
		public final static int eV3D_TAG_ENABLE_3D_AUTO_FOCUS  = 0x2304;
		public final static int eV3D_TAG_ENABLE_2D_AUTO_FOCUS  = 0x2305;
		public final static int eV3D_TAG_ENABLE_3D_AUTO_AXIS   = 0x2306;
		public final static int eV3D_TAG_ENABLE_2D_AUTO_AXIS   = 0x2307;

		public final static int eV3D_TAG_ENABLE_2D_LAYER_DRAWING_USING_FBO = 0x2308;
		
		public final static int eV3D_TAG_SCROLLBAR_VALUE          = 0x2401;
		public final static int eV3D_TAG_SCROLLBAR_INC_DEC_RATE   = 0x2402;
		
	}  // end of class V3DTag
	
	/**
	 * Profile values 0x01 and 0x02 overlap the flag values, so an int alone does not show which
	 * group it came from.
	 */
	public final static class V3DProfile {
		
		public final static int  eV3D_PROFILE  = 0x01;
		public final static int  eV3D_COREFILE = 0x02;
		
	}  // end of class V3DProfile
	
	public final static class V3DPath {
		
        /**
         * Every path is an absolute literal that starts with MAINFOLDER's text rather than being
         * built from it, so changing MAINFOLDER does not move the other folders or files.
         */
        public final static String MAINFOLDER = "/stereoconv";        
        public final static String CORELIB = "/stereoconv/bin/stereo_r3v.bin";
		public final static String WALLCOREFOLDER = "/stereoconv/wallpaper";
		public final static String WALLCOREFILE   = "/stereoconv/wallpaper/stereo_wp.r3v";
		public final static String GAMECOREFOLDER = "/stereoconv/game";
		public final static String GAMECOREFILE   = "/stereoconv/game/stereo_gm.r3v";
	}  // end of class V3DPath

}   // end of final class V3DEnum
