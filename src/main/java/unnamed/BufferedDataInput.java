/*
 * Buffered InputStream with mark/reset and big-endian readers for short, int, long and
 * length-prefixed modified-UTF strings, matching BufferedDataOutput. Unread bytes live in
 * buffer[pos, limit). read and skip refill the buffer through fill, which discards consumed bytes
 * unless a mark must be kept; with a mark it shifts or grows the buffer up to readLimit.
 * readFromBuffer serves bulk reads and can bypass the buffer. readBytes reads the source directly
 * and never sees bytes already buffered.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;
import java.util.ArrayList;

/*
带缓存的输入流，支持mark/reset，以及读取int、long、utf等数据
 */
public class BufferedDataInput extends InputStream
{
	/**
	 * Also the block size used by readBytes.
	 */
	private static int defaultBufferSize = 8192; // 8k
	
	protected volatile byte buffer[];
    // 缓存中有效数据的结尾位置
	protected int limit;
	/**
	 * -1 means no mark; reset throws while it is negative.
	 */
	protected int markPos = -1;
	protected int pos;
    /**
     * Upper bound on buffer growth while a mark at position 0 must be kept.
     */
    protected int readLimit; 
    
    private InputStream source;
    
	public BufferedDataInput(InputStream stream)
	{
		this(stream, BufferedDataInput.defaultBufferSize);
	}

    public BufferedDataInput(InputStream stream ,int bufferSize)
    {
        this.source = stream;
        buffer = new byte[bufferSize ];
    }

	/**
	 * Returns at most len bytes and does at most one fill, so a short count is normal. It returns
	 * -1 only when the buffer is empty and the source yields nothing.
	 */
	private int readFromBuffer(byte[] buffer, int off ,int len)
			throws IOException 
	{
		int avail = limit - pos;

		// 缓存中没有数据
		if (avail <= 0) 
		{
			// 外部要读的长度不小于缓存，且没有mark，直接读取
			if (len >= this.buffer.length && markPos < 0) 
			{
				// 直接读取流对应的内容到外部缓存
				return source.read(buffer, off, len);
			}
			
			// 读取流到缓存
			fill();
			avail = limit - pos;
			if (avail <= 0)
			{
                // -1表示流结尾
                return -1;
            }
		}
		
		if (avail < len)
		{
			len = avail;
		}
		
		// 从缓存提取数据
		System.arraycopy(this.buffer, pos, buffer, off, len);
		pos += len;
		return len;
	}

	// 读取流到缓存
	private void fill() throws IOException
	{
		// 还木有mark
		if (markPos < 0) 
		{
			// With no mark, all buffered bytes are consumed, so the buffer restarts at 0.
			pos = 0;
		} 
		else if (pos >= this.buffer.length)
			
		{
			// The mark is kept by moving its bytes to the front. For example, with an 8192-byte
			// buffer, markPos 6000 and pos 8192, 2192 bytes move, pos becomes 2192 and markPos
			// becomes 0.
			if (markPos > 0)
			{ // remove the part before markPos
                int size = pos -markPos;
                // 将从mark pos开始的缓存移到buffer开始
				System.arraycopy(buffer, markPos, buffer,0, size);
                pos = size;
                markPos = 0;
			} 
			else 
				// mark开始位置为0,而这个方法进入前是缓存不够
				if (buffer.length >= readLimit)
			{
				// The buffer already holds readLimit bytes past the mark, so the mark is dropped
				// and a later reset throws.
				markPos = -1; // mark is invalid
				pos = 0; // drop buffer contents
			} 
			else 
			{ // grow buffer
				// Doubling is capped at readLimit. With pos 8192 and readLimit 20000, the buffer
				// grows to 16384 and then to 20000.
				int newSize = pos * 2;	// 2倍放大缓存
				byte[] newBuffer = new byte[newSize > readLimit ?readLimit : newSize];
				System.arraycopy(buffer, 0, newBuffer, 0, pos);
				buffer = newBuffer;
			}
		}
        // limit is set to pos before reading, so a source result of 0 or -1 leaves no unread bytes
        // and callers see end of stream.
        limit = pos;

        int result = source.read(buffer, pos, buffer.length - pos);
		if (result > 0) 
		{
			limit = pos + result;
		}

	}

    public int readUnsignedShort() throws IOException
    {
        int ch1 = read();
        int ch2 = read();

        // read returns -1 at end, so OR-ing the bytes is negative if either one is missing.
        if ((ch1 | ch2) < 0)
            throw new EOFException();

        // Big-endian: bytes 01 02 give 258.
        return (ch1 << 8) + (ch2 << 0);
    }
    
    @Override
    public synchronized int available() throws IOException 
    {
        // Counts bytes in the source plus unread buffered bytes.
        return source.available() + (limit - pos);
    }

    public int readInt() throws IOException
    {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();

        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();

        return (ch1<<24) + (ch2<<16) + (ch3<<8) + (ch4<<0);
    }
    
    public long readLong() throws IOException
    {
        // The left readInt runs first and becomes the high word. The mask keeps a negative low
        // word from sign-extending: a low word of -1 adds 0xFFFFFFFF, not -1.
        return ((long)readInt() << 32) + (readInt() & 0xFFFFFFFFL);
    }

    @Override
    public void close() throws IOException
    {
        buffer = null;
        source.close();
    }
    
    /*
     *  utf格式读入
     */
    public String readUTF() throws IOException 
    {
    	// The prefix counts encoded bytes, not characters.
    	int utflen = readUnsignedShort();
    	
    	if (utflen <= 0)
    	{
    		return "";
    	}
    	
    	// Each character takes at least one byte, so utflen chars is always enough.
    	char[] outarray = new char[utflen];
		byte[] inarray = new byte[utflen];
		
		// One read call may return fewer than utflen bytes, so read until the array is full.
		for (int got = 0, n; got < utflen; got += n)
		{
			if ((n = read(inarray, got, utflen - got)) < 0)
			{
				throw new EOFException();
			}
		}
		
		int outcnt = 0;
        int count = 0;
        int c,c2,c3;
        
        while (count < utflen) 
        {
            c = inarray[count] & 0xFF;
            // The high nibble selects the form: 0-7 is one byte, 12-13 starts two bytes, 14 starts
            // three bytes. Continuation bytes (8-11) and 15 are rejected.
            switch (c >> 4)
            {
	            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
	                count++;
	                outarray[outcnt++] = (char)c;
	                break;
	                
	            case 12: case 13:
	                count += 2;
	                // A multi-byte sequence that runs past utflen is truncated.
	                if (count > utflen)
	                {
	                	throw new UTFDataFormatException();
	                }
	                c2 = inarray[count-1];
	                // A continuation byte must match 10xxxxxx.
	                if ((c2 & 0xC0) != 0x80)
	                {
	                	throw new UTFDataFormatException();
	                }
	                // C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
	                outarray[outcnt++] = (char)(((c & 0x1F) << 6) |(c2 & 0x3F));
	                break;
	                
	            case 14:
	                count += 3;
	                if (count > utflen)
	                {
	                	throw new UTFDataFormatException();
	                }
	                c2 = inarray[count-2];
	                c3 = inarray[count-1];
	                if (((c2&0xC0) != 0x80) || ((c3&0xC0)!=0x80))
	                {
	                	throw new UTFDataFormatException();
	                }
	                outarray[outcnt++] = (char)(((c&0x0F) << 12) |((c2&0x3F)<<6) |((c3&0x3F)<<0));
	                break;
	                
	            default:
	                throw new UTFDataFormatException();
	        }
        }
       
        // outcnt can be below utflen because multi-byte sequences produce one char.
        return new String(outarray,0,outcnt);
	}

    /**
     * Reads the source to its end in 8192-byte blocks. A short read marks the block partial
     * (isBlocked), and later reads fill the same block at lastBlockSize until it is full or the
     * stream ends.
     */
    public byte[] readBytes() throws IOException
    {
        ArrayList<byte[]> bufList = new ArrayList();
        boolean isBlocked = false;
        int result = 0;
        byte tempBuffer[] = null;
        int lastBlockSize = 0;

        while (true)
        {
            // read stream(from url) buffer
            if (isBlocked)
            {
                result = source.read(tempBuffer, lastBlockSize, defaultBufferSize - lastBlockSize);
            }
            else
            {

                tempBuffer = new byte[defaultBufferSize];
                result = source.read(tempBuffer);
            }

            if (result != -1)
            { // still data

                // The block became full, so it is stored and the next iteration starts a fresh
                // one.
                if (result == defaultBufferSize - lastBlockSize)
                { // if it read a buffer
                    bufList.add(tempBuffer);
                    isBlocked = false;
                    lastBlockSize = 0;
                }
                else
                {
                    lastBlockSize += result;
                    isBlocked = true;
                }
            }
            else
            { // stream is empty

                // A partial last block is stored only if it holds data; an empty trailing block is
                // dropped.
                if (lastBlockSize > 0)
                { // have data
                    bufList.add(tempBuffer);
                }

                break;
            }

        }

        // no partial block: every block in the list is full
        if (lastBlockSize == 0)
        {
            // When every stored block is full, the last one counts as full in the length formula.
            lastBlockSize = defaultBufferSize;
        }

        // For 20000 bytes, the blocks are 8192, 8192 and 3616, so 3*8192 - 8192 + 3616 = 20000. An
        // empty source gives 0*8192 - 8192 + 8192 = 0.
        int resultLen = bufList.size() * defaultBufferSize - defaultBufferSize + lastBlockSize; 
        // copy buffer
        byte[] data = new byte[resultLen];

        // copy all buffer
        int arrayIndex = 0;
        for (byte[] buf : bufList)
        {
            // arrayIndex counts blocks, so this matches only the final stored block.
            if (arrayIndex == bufList.size() - 1)
            { // if it's last block

                System.arraycopy(buf, 0, data, arrayIndex * defaultBufferSize, lastBlockSize);
            }
            else
                System.arraycopy(buf, 0, data, arrayIndex * defaultBufferSize,defaultBufferSize);

            arrayIndex++;
        }

        return data;
    }
	
	@Override
	public synchronized void mark(int readlimit) 
	{
		readLimit = readlimit;
		// The mark is a buffer index; fill shifts the buffer and updates markPos to keep it valid.
		markPos = pos;
	}
	
	@Override
	public boolean markSupported() 
	{
		return true;
	}

    // read from buffer,and when buffer is empty,also read from source stream
	@Override
	public int read() throws IOException 
	{
		// fill reads at most once, so pos >= limit afterwards means end of stream.
		if (pos >= limit) 
		{
			// 读取流到缓存，会考虑扩容或者设置limit
			fill();
			if (pos >= limit)
			{
				return -1;
			}
		}
		
		return buffer[pos++] & 0xFF;
	}
	
	@Override
	public int read(byte[] buffer) throws IOException
	{
		return read(buffer, 0, buffer.length);
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int length)
			throws IOException 
	{
		// avoid int overflow
		if ((offset | length | (offset + length) | (buffer.length - (offset + length))) < 0) 
		{
			throw new IndexOutOfBoundsException();
		}
		if (length == 0)
		{
			return 0;
		}
		
		int count = 0;
		while (true) 
		{
			int read = readFromBuffer(buffer, offset + count ,length - count);
			
			// 读取流结束了
			if (read <= 0)
			{
				// Returns -1 only if nothing was read in this call; otherwise it returns the
				// partial count.
				return count == 0 ? read : count;
			}
			
			count += read;
			
            // read all
			if (count >= length)
			{
				return count;
			}			
			
			// 源流暂时没有可读数据，先返回已读的
			if (source != null && source.available() <= 0)
			{
				return count;
			}
		}
	}
	
	// reset回到mark的地方,没有mark则报错
	@Override
	public synchronized void reset() throws IOException 
	{
		if (markPos < 0)
		{
			throw new IOException("Resetting to invalid mark");
		}
		pos = markPos;
	}

	@Override
	public synchronized long skip(long byteCount) throws IOException 
	{
		if (byteCount <= 0)
		{
			return 0;
		}
		
        long avail = limit - pos;

		// skipped = 缓存中跳过的内容
		long skipped = 0;

		// 缓存中没有数据
		if (avail <= 0) 
		{
			// 没有mark，直接在源流中跳过
            if (markPos < 0)
            {
            	// No buffered bytes and no mark to keep, so the source skips directly.
            	return source.skip(byteCount);
            }
			
			// 读取流到缓存
			fill();
            avail = limit - pos;
            
            // 流读不到任何东西
			if (avail <= 0)
			{
                return skipped;	// 0
            }
		}

		// Skips only within the buffer, so the result can be less than byteCount and callers must
		// loop.
		skipped = (avail >= byteCount) ? byteCount : avail;
		pos += skipped;
		
		return skipped;
	}
}
