/*
 * Base for a game screen: a subclass draws in paint, and Display calls the notify, pointer and key
 * hooks, which do nothing unless overridden.
 */
package com.ixmeria.android.lcdui;

public abstract class Canvas {

	/**
	 * Set by Display.setCurrent; until then repaint does nothing.
	 */
	Display _display;

	protected abstract void paint(Graphics g);

	public void setFullScreenMode(boolean mode) {
	}

	/**
	 * Asks the display for the next frame.
	 */
	public void repaint() {
		if (_display != null)
			_display.postInvalidate();
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

}
