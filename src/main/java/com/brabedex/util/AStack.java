/*
 * Fixed-capacity LIFO stack over an array sized once in the constructor: _size is both the element
 * count and the index of the next free slot. push returns false when the stack is full, and pop
 * removes an element without returning it, so callers read the top with peek first.
 */
package com.brabedex.util;

/**
 * 栈
 * 
 *
 */
public class AStack {

	/**
	 * 存储节点
	 */
	private Object[]	_list;

	/**
	 * 栈元素数量
	 */
	private int _size;

	/**
	 * 
	 * @param max 栈深度
	 */
	public AStack(int max) {
		this._list = new Object[max];
		this._size = 0;
	}

	/**
	 * 入栈
	 * @param obj
	 * @return 栈满则返回否
	 */
	public boolean push(Object obj) {
		boolean ret;
		if (this._size < this._list.length) {
			this._list[this._size] = obj;
			this._size++;
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * 出栈
	 */
	public boolean pop() {
		boolean ret;
		if (this._size > 0) {
			// Nulling the vacated slot drops the array's reference to the removed object.
			this._list[this._size - 1] = null;
			this._size--;
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * 操作栈顶部元素
	 * @return 栈顶元素, 空栈则返回空
	 */
	public Object peek() {
		return (this._size > 0 ? this._list[this._size - 1] : null);
	}

	/**
	 * 当前栈深度
	 * @return
	 */
	public int size() {
		return this._size;
	}

	/**
	 * 用空对象覆盖整个栈，并主动回收内存
	 */
	public void clear() {
		for (int i = 0; i < this._list.length; i++) {
			this._list[i] = null;
		}
		this._size = 0;
		System.gc();
	}
}
