package com.brabedex.util;

/**
 * 不规则数组
 * 
 *
 */
public class RAList {
	/**
	 * 存储数组
	 */
	private Object[]	_list;

	/**
	 * 数组指针索引
	 */
	private int _pointer;

	/**
	 * 头指针索引
	 */
	private Node	_head;

	/**
	 * 数组大小
	 */
	private int _size;
	/**
	 * 缓存标记
	 */
	private boolean _caching;

	/**
	 * 缓存操作队列
	 */
	private IAQueue	_opts;

	/**
	 * 缓存插入项
	 * @see Operate
	 */
	private static final int	OPT_INS = 0;

	/**
	 * 缓存删除项
	 */
	private static final int	OPT_DEL = 1;	

	/**
	 * 缓存清空项
	 */
	private static final int	OPT_CLR = 2;

	/**
	 * 指针类
	 * 
	 *
	 */
	private class Node {
		/**
		 * 索引
		 */
		public int id;
		/**
		 * 指针
		 */
		public Node	next;
	}

	/**
	 * 缓存操作项
	 * @see OPT_INS
	 * @see OPT_DEL
	 * @see OPT_CLR
	 *
	 */
	private class Operate {
		/**
		 * 标记
		 */
		public int opt;
		/**
		 * 参数
		 */
		public int param;
		/**
		 * 数值/引用
		 */
		public Object data;
	}

	/**
	 * 数组深度
	 * @param max 数组长度
	 */
	public RAList(int max) {
		this._list = new Object[max];
		this._size = 0;		
		this._pointer = 0;
		this._head = null;
		this._caching = false;
		this._opts = new IAQueue();
	}

	/**
	 * 添加元素到数组当中
	 * @param obj
	 * @return
	 */
	public int insert(Object obj) {
		// Returns the slot index for later get and delete, or -1 when no slot is left; unused
		// slots go first, then freed ones, newest first.
		int ret = -1;
		// While caching, the slot is reserved now, but the object is only stored at flush.
		if (this._caching) { // 缓冲状态
			Operate op = new Operate();
			op.opt = OPT_INS;
			op.data = obj;
			if (this._pointer < this._list.length) {
				this._list[this._pointer] = null;
				ret = this._pointer;
				this._pointer++;
			} else if (this._head != null) {
				this._list[this._head.id] = null;
				ret = this._head.id;
				this._head = this._head.next;
			}
			op.param = ret;
			// A full list queues nothing, so flush never writes to index -1.
			if (ret >= 0)
				this._opts.push(op);
		} else {	// 非缓冲状态	
			if (this._pointer < this._list.length) {
				this._list[this._pointer] = obj;
				ret = this._pointer;
				this._pointer++;
				this._size++;
			} else if (this._head != null) {
				this._list[this._head.id] = obj;
				ret = this._head.id;
				this._size++;
				this._head = this._head.next;
			}
		}
		return ret;
	}

	/**
	 * 根据原索引删除一项
	 * @param id
	 */
	public void delete(int id) {
		if (this._caching) {
			// An empty slot, or one already deleted in this cache, is skipped, so no index is
			// freed twice and flush counts each delete once.
			Node f = this._head;
			while (f != null && f.id != id)
				f = f.next;
			if (this._list[id] == null || f != null)
				return;
			Operate op = new Operate();
			op.opt = OPT_DEL;
			op.param = id;
			op.data = null;
			this._opts.push(op);

			// The slot stays filled until flush, but its index is freed now, so a cached insert
			// may reuse it.
			if (this._list[id] != null) {
				Node n = new Node();
				n.id = id;
				n.next = this._head;
				this._head = n;
			}
		} else {
			// An empty slot is skipped, so no index is freed twice.
			if (this._list[id] != null) {
				this._list[id] = null;
				Node n = new Node();
				n.id = id;
				n.next = this._head;
				this._head = n;
				this._size--;
			}
		}
	}

	/**
	 * 查询值
	 * @param id
	 * @return
	 */
	public Object get(int id) {
		// -1 from a full insert reads as null.
		return (id < 0 ? null : this._list[id]);
	}

	/**
	 * 元素数量
	 * @return
	 */
	public int size() {
		return this._size;
	}

	/**
	 * 当前数组长度（包括空元素）
	 * @return
	 */
	public int volume() {
		return this._list.length;
	}

	/**
	 * 清空数组
	 */
	public void clear() {
		if (!this._caching) {
			for (int i = 0; i < this._list.length; i++) {
				this._list[i] = null;
			}
			this._size = 0;
			this._pointer = 0;
			this._head = null;
		} else {
			Operate op = new Operate();
			op.opt = OPT_CLR;
			op.param = 0;
			op.data = null;
			this._opts.push(op);
			// Later cached inserts take slots from 0, as they would after a real clear.
			this._pointer = 0;
			this._head = null;
		}
	}

	/**
	 * 缓冲操作
	 */
	public void cacheOperation() {
		this._caching = true;
	}

	/**
	 * 结束缓存并执行缓存队列
	 */
	public void flushOperation() {
		// Operations replay first-in first-out, in call order; a queued clear empties everything
		// inserted before it.
		Operate op = (Operate) this._opts.pop();
		while (op != null) {
			switch (op.opt) {
			case OPT_INS:
				this._list[op.param] = op.data;
				// After a queued clear the pointer moves past the slots that inserts took.
				if (op.param >= this._pointer)
					this._pointer = op.param + 1;
				this._size++;
				break;
			case OPT_DEL:
				this._list[op.param] = null;
				this._size--;
				break;
			case OPT_CLR:
				for (int i = 0; i < this._list.length; i++) {
					this._list[i] = null;
				}
				this._size = 0;
				this._pointer = 0;
				this._head = null;
				break;
			}
			op = (Operate) this._opts.pop();
		}

		this._caching = false;
	}
}
