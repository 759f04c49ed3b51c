package app.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
  A socket factory that delegates operations to another socket factory.
*/
public class DelegatingSocketFactory  extends SocketFactory {
   private final SocketFactory delegate;

   /**
      Constructs a delegating socket factory.
      @param delegate the factory to whom the creation of sockets is delegated
   */
   public DelegatingSocketFactory(SocketFactory delegate) {
      // Keeps a reference to the delegate; a null delegate fails only on the first createSocket
      // call.
      super();
      this.delegate = delegate;
   }

   /**
      Modifies a socket that was just created. This default implementation
      returns the socket unmodified.
      @param socket a socket that was just constructed by the delegate
   */
   protected Socket configureSocket(Socket socket) {
      return socket;
   }

   @Override public Socket createSocket()
         throws IOException {
      return configureSocket(delegate.createSocket());
   }

   @Override public Socket createSocket(String host, int port)
         throws IOException {
      return configureSocket(delegate.createSocket(host, port));
   }

   @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
         throws IOException {
      return configureSocket(delegate.createSocket(host, port, localHost, localPort));
   }

   @Override public Socket createSocket(InetAddress host, int port)
         throws IOException {
      return configureSocket(delegate.createSocket(host, port));
   }

   @Override public Socket createSocket(InetAddress address, int port,
         InetAddress localAddress, int localPort) throws IOException {
      return configureSocket(delegate.createSocket(address,
            port, localAddress, localPort));
   }
}
