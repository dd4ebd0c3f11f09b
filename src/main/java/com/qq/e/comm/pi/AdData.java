/*
 * Exposes an ad video's current playback position and duration as integers.
 */
package com.qq.e.comm.pi;

public interface AdData {
	/**
	 * 
	 * @return 视频的当前位置
	 */
	public abstract int getVideoPosition();

	/**
	 * 
	 * @return 视频时长
	 */
	public abstract int getVideoDuration();

	/**
	 * Declares no methods.
	 */
	public interface VideoPlayer {

	}
}
