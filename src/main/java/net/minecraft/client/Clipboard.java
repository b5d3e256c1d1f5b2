/*
 * Reads and writes the system clipboard through GLFW for a given window handle. A read installs
 * the caller's error callback only for the duration of the call. A write copies the text into a
 * null-terminated native buffer, reusing one 8192-byte scratch buffer for short text and
 * allocating for longer text.
 */
package net.minecraft.client;

import haru.love.TextSanitizer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.glfw.GLFWErrorCallbackI;
import org.lwjgl.system.MemoryUtil;

public class Clipboard {
   /**
    * Shared by all short writes on this instance, and overwritten on each call.
    */
   private final ByteBuffer scratchBuffer = BufferUtils.createByteBuffer(8192);

   public String getClipboard(long handle, GLFWErrorCallbackI callback) {
      GLFWErrorCallback previousCallback = GLFW.glfwSetErrorCallback(callback);
      String string = GLFW.glfwGetClipboardString(handle);
      // A null result from GLFW becomes an empty string; any other text goes through
      // TextSanitizer.sanitize.
      string = string != null ? TextSanitizer.sanitize(string) : "";
      // Restoring the previous callback hands back the temporary one, which is freed to release
      // its native resources.
      GLFWErrorCallback temporaryCallback = GLFW.glfwSetErrorCallback(previousCallback);
      if (temporaryCallback != null) {
         temporaryCallback.free();
      }

      return string;
   }

   private static void setClipboardBuffer(long handle, ByteBuffer buffer, byte[] bytes) {
      // Clear and flip set position and limit so GLFW sees exactly the bytes plus the terminating
      // zero.
      buffer.clear();
      buffer.put(bytes);
      buffer.put((byte)0);
      buffer.flip();
      GLFW.glfwSetClipboardString(handle, buffer);
   }

   public void setClipboard(long handle, String string) {
      byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
      // room for the bytes plus the null terminator
      int size = bytes.length + 1;
      // The comparison is strict: a 8190-byte string needs 8191 bytes and uses the scratch buffer,
      // while a 8191-byte string needs 8192 and is allocated.
      if (size < this.scratchBuffer.capacity()) {
         setClipboardBuffer(handle, this.scratchBuffer, bytes);
      } else {
         // The off-heap buffer is sized exactly and freed in finally, even if GLFW throws.
         ByteBuffer byteBuffer = MemoryUtil.memAlloc(size);

         try {
            setClipboardBuffer(handle, byteBuffer, bytes);
         } finally {
            MemoryUtil.memFree(byteBuffer);
         }
      }
   }
}
