/*
 * FIFO queue built from a linked chain of array segments, each _inc slots long. push writes at the
 * tail segment's push index and appends a new segment once the tail is full; pop reads at the head
 * segment's pop index and drops segments once they are drained. Every segment before the tail is
 * full, since a new one is attached only when the tail reaches _inc.
 */
package com.brabedex.util;

/**
 * 分段数组（增量型）队列
 * 
 *
 */
public class IAQueue {

	private class Node {

		public Node	next;	// 指针域

		public int push;	// 队列尾部（添加操作）指针

		public int pop; // 队列头部（弹出操作）指针

		public Object[] data;	// 存储域
	}
	/**
	 * 队列头
	 */
	private Node	_head;
	/**
	 * 队列尾
	 */
	private Node	_tail;
	/**
	 * 内存增量
	 */
	private int		_inc;  

	/**
	 * 队列元素数量
	 */
	private int		_size;
	/**
	 * 默认内存增量
	 */
	private static final int	DEFAULT_INCREMENTAL = 50;

	public IAQueue(int incremental) {
		this.init(incremental);
	}

	public IAQueue() {
		this.init(DEFAULT_INCREMENTAL);
	}

	public void push(Object obj) {
		if (this._tail == null) {
			this.attachNode();
		}
		if (this._tail.push >= this._inc) {
			this.attachNode();
		}
		this._tail.data[this._tail.push] = obj;
		this._tail.push++;
		this._size++;
	}

	public Object pop() {
		Object ret = null;

		if (this._head != null) {
			if (this._head.pop < this._head.push) {
				ret = this._head.data[this._head.pop];
				this._head.pop++;
				this._size--;
				// A drained head that stopped short of _inc can only be the tail, so its indices
				// are rewound and the segment is reused instead of released.
				if (this._head.pop >= this._head.push) {
					if (this._head.pop >= this._inc) {
						this.releaseNode();
					} else {
						this._head.pop = 0;
						this._head.push = 0;
					}
				}
			}
		}
		return ret;
	}

	public Object peek() {
		return (this._head != null
				&& this._head.pop < this._head.push ? this._head.data[this._head.pop]
				: null);
	}

	public void clear() {
		while (this._head != null) {
			this.releaseNode();
		}
		// After clear both ends are null, so the next push attaches a fresh segment.
		this._size = 0;
	}

	public int size() {
		return this._size;
	}

	private void init(int inc) {
		this._head = null;
		this._tail = null;
		this._inc = inc;
		this._size = 0;
		this.attachNode();
	}

	private void attachNode() {
		Node n = new Node();
		n.data = new Object[this._inc];
		n.push = 0;
		n.pop = 0;
		n.next = null;
		if (this._tail == null) {
			this._head = n;
			this._tail = n;
		} else {
			this._tail.next = n;
			this._tail = n;
		}
	}

	private void releaseNode() {
		if (this._head != null) {
			this._head = this._head.next;
			if (this._head == null) {
				this._tail = null;
			}
		}
	}
}
