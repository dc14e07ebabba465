/*
 * Buffered OutputStream that collects bytes in an array (4 KB by default) and passes them to the
 * wrapped stream when the array is full, on flush, or on close. Bytes keep their order: pending
 * buffered bytes are always written before any direct write. writeInt, writeLong and writeUTF use
 * the big-endian, length-prefixed modified-UTF layout that BufferedDataInput reads back.
 * writeStream copies a whole InputStream through and closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

public class BufferedDataOutput extends OutputStream 
{
    private byte buffer[];
    private int count;
    private OutputStream out;

    /**
     * uses a 4k buffer
     */
    public BufferedDataOutput(OutputStream stream) 
    {
        this(stream, 4 * 1024);
    }


    public BufferedDataOutput(OutputStream out, int bufferSize) 
    {
    	this.out = out;
    	buffer = new byte[bufferSize];
    }

    // flush的前身，尽量把buffer数据写入流
    private void flushBuffer()  throws IOException 
    {
        // Pending bytes are written but the wrapped stream is not flushed; flush() adds that.
        if (count > 0) 
        {
            out.write(buffer, 0, count );
            count =0;
        }
    }

    public void writeInt(int value) throws IOException
    {
        // Big-endian: 258 becomes 00 00 01 02.
        write(value >>> 24 & 0xFF);
        write(value >>> 16 & 0xFF);
        write(value >>> 8 & 0xFF);
        write(value & 0xFF);
    }

    public void writeLong(long value) throws IOException
    {
        write((int)(value >>> 56) & 0xFF);
        write((int)(value >>> 48) & 0xFF);
        write((int)(value >>> 40) & 0xFF);
        write((int)(value >>> 32) & 0xFF);
        write((int)(value >>> 24) & 0xFF);
        write((int)(value >>> 16) & 0xFF);
        write((int)(value >>> 8) & 0xFF);
        write((int)(value) & 0xFF);
    }

    // 把输入流的全部内容写入，完成后关闭输入流
    public void writeStream(InputStream stream) throws IOException
    {
        // copy 0~count and flush
        flush();

        int result;
        try
        {
            // copy buffer
            while ((result = stream.read(buffer)) > 0)
            {
            	out.write(buffer, 0, result);
            }
        }
        finally
        {
            stream.close();
        }
        flush();
    }
    
    // utf格式写流
    public void writeUTF(String str) throws IOException 
    {
    	if (str == null)
    	{
    		// null is written as an empty string, a zero length prefix only.
    		str = "";
    	}
    	
        int slen = str.length();
        char c;
        int i;
        int strlen;
        // First pass computes the encoded size. Char 0 and 0x80-0x7FF take two bytes and chars
        // above 0x7FF take three, so NUL is encoded as C0 80.
        for (i = 0, strlen = 0; i < slen; i++) 
        {
        	c = str.charAt(i);
        	
            if ((c >= 0x0001) && (c <= 0x007F)) 
            {
                strlen++;
            } 
            else if (c > 0x07FF) 
            {
                strlen += 3;
            } 
            else 
            {
                strlen += 2;
            }
        }

        // The size must fit the unsigned 16-bit prefix.
        if (strlen > 65535)
        {
            throw new UTFDataFormatException();
        }
        
        byte[] bytes = new byte[strlen + 2];
        
       // "aé" gives bytes 00 03 61 C3 A9.
       bytes[0] = (byte) ((strlen >>> 8) & 0xFF);
       bytes[1] = (byte) ((strlen >>> 0) & 0xFF);
       strlen = 2;
       
        for (i = 0; i < slen; i++) 
        {
        	c = str.charAt(i);
        	
            if ((c >= 0x0001) && (c <= 0x007F)) 
            {
            	bytes[strlen++] = (byte) c;
            } 
            else if (c > 0x07FF) 
            {
            	bytes[strlen++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
            	bytes[strlen++] = (byte) (0x80 | ((c >> 6) & 0x3F));
            	bytes[strlen++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            } 
            else 
            {
            	bytes[strlen++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
            	bytes[strlen++] = (byte) (0x80 | ((c >> 0) & 0x3F));
            }
        }

        // One array write, which goes straight to the stream after a flush if the string is at
        // least as large as the buffer.
        write(bytes);
    }

    @Override
    public void close() throws  IOException
    {
        // Buffered bytes are flushed before the buffer is released and the stream closed.
        flush();
        buffer = null;
        out.close();
    }

    @Override
    public void flush() throws IOException 
    {
    	flushBuffer();
    	out.flush();
    }

	@Override
	public void write(int oneByte) throws IOException 
	{
		// The buffer is emptied before it overflows, so a single byte is always accepted.
		if (count >= buffer.length)
		{
			flushBuffer();
		}
		
		buffer[count++] = (byte)oneByte;
	}
	
	@Override
	public void write(byte[] buffer) throws IOException 
	{
		write(buffer,0,buffer.length);
	}

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException
    {
        // Writes as large as the buffer skip it, after pending bytes are flushed to keep order.
        if (count >= this.buffer.length)
        { // data does not fit into the buffer

            // write the last data
            flushBuffer();
            // write this
            out.write(buffer, offset, count);

        } else
        {
            // Pending bytes are flushed when the new chunk would not fit behind them.
            if (count > this.buffer.length - this.count)
            { // no enough buffer

                // write my data to stream
                flushBuffer();
            }

            // queue data into buffer
            System.arraycopy(buffer, offset, this.buffer, this.count, count);

            this.count += count;
        }
    }

}
