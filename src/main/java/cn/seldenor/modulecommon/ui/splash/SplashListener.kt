/*
 * Empty listener interface for the splash package, declaring no members.
 */
package cn.seldenor.modulecommon.ui.splash

interface SplashListener
