package com.letv.tvos.gamecenter;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

/** Manages Progressive JPEG configuration */
final class ProgressiveJpegScanConfig implements ProgressiveJpegConfig {

	/** The owning application */
	final AndroidApplication application;

	/**
	 * Creates the new ProgressiveJpegScanConfig
	 * 
	 * @param app
	 *            the owning application
	 */
	ProgressiveJpegScanConfig(AndroidApplication app) {
		super();

		this.application = app;
	}

	/**
	 * Every scan is decoded in turn; for example, scan 3 follows scan 2.
	 */
	@Override
	public final int getNextScanNumberToDecode(int scanNum) {
		return scanNum + 1;
	}

	@Override
	public final QualityInfo getQualityInfo(int scanNum) {
		// Scans 3 and later count as good quality. No scan is marked final.
		return ImmutableQualityInfo.of(scanNum, scanNum >= 3, false);
	}
}
