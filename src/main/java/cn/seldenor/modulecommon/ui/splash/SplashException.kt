/*
 * Exception type for the splash flow that carries only a message.
 */
package cn.seldenor.modulecommon.ui.splash

internal class SplashException (errorMsg: String): Exception(errorMsg)
