/*
 * Sends a request byte array over a TCP socket and reads back a reply of a fixed, caller-given
 * size. All socket work runs one message at a time on the "TcpMaster" HandlerThread. connect(),
 * disconnect() and sendData() only post messages, and the handler runs the matching do-method.
 * Outcomes reach TcpComListener on that thread. A send connects first if needed; a failed exchange
 * closes the socket and queues the same request again, up to three times, before it reports
 * FAILED_TO_RETRIEVE_DATA.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.logger.NetworkUsageLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpCom {

    private TcpComListener mListener;

    private Socket mSocket = null;

    private String mServerIp;
    private String mServerPort;
    private int mSocketReadTimeout;
    private int mSocketWriteTimeout;

    /**
     * Message codes for the handler. The error codes below reuse some of these numbers, but they
     * only ever go to onError.
     */
    private static final int CONNECT_SOCKET = 1000;
    private static final int DISCONNECT_SOCKET = 1001;
    private static final int SEND_DATA_TO_SERVER = 1002;

    private static final String BYTE_ARRAY_DATA = "BYTE_ARRAY_DATA";
    private static final String RETURNED_BYTE_ARRAY_SIZE = "RETURNED_BYTE_ARRAY_SIZE";

    public static final int SOCKET_CONNECTION_FAILED = 1001;
    public static final int FAILED_TO_RETRIEVE_DATA = 1002;
    public static final int DATA_RETURNED_EMPTY = 1003;

    private HandlerThread mHandlerThread = new HandlerThread("TcpMaster");
    private Handler mHandler;

    public TcpCom(TcpComListener listener, int readTimeoutInMillis, int writeTimeoutInMillis) {
        mListener = listener;
        mSocketReadTimeout = readTimeoutInMillis;
        mSocketWriteTimeout = writeTimeoutInMillis;
        // Starts the thread and creates mHandler; connect, disconnect and sendData all need
        // mHandler.
        generateHandler();
    }



    /**
     * Counts failed exchanges in a row; only a successful exchange sets it back to zero.
     */
    private int retryConnectionErrorCounter = 0;

    private boolean doConnect() {
        if (null == mSocket) {
            mSocket = new Socket();
        }
        // An open socket is reused, and the listener is told it is connected again.
        if (!mSocket.isConnected()) {
            try {
                Logger.log("TcpCom", "Trying to connect socket to ip/port: " + mServerIp + ":" + mServerPort,Logger.DEBUG);
                // The write timeout is used as the connect timeout and the read timeout becomes
                // SO_TIMEOUT. A port that is not a number throws here and is reported as
                // SOCKET_CONNECTION_FAILED.
                mSocket.connect(new InetSocketAddress(mServerIp, Integer.parseInt(mServerPort)), mSocketWriteTimeout);
                mSocket.setSoTimeout(mSocketReadTimeout);

                if (null != mSocket && mSocket.isConnected()) {
                    mListener.onSocketConnected();
                    return true;
                } else {
                    mListener.onError(SOCKET_CONNECTION_FAILED);
                    return false;
                }
            } catch (Exception e) {
                Logger.log("TcpCom", "Failed to connect socket with exception: " + e.getMessage());
                // Nulled so that the next attempt creates a fresh Socket.
                mSocket = null;
                mListener.onError(SOCKET_CONNECTION_FAILED);
                return false;
            }
        }else {
            mListener.onSocketConnected();
        }
        return true;
    }

    private void doDisconnect() {

        if (null != mSocket && mSocket.isConnected()) {
            try {
                mSocket.close();
                Logger.log("TcpCom", "Socket disconnected",Logger.DEBUG);
            } catch (Exception e) {
                Logger.log("TcpCom", "Failed to close socket with exception: " + e.getMessage(),Logger.DEBUG);
            }
            // Nulled so that the next connect or send builds a new socket.
            mSocket = null;

            mListener.onSocketDisconnected();
        }

    }

    private void doSendData(Message msg) {

        Bundle data = msg.getData();
        int returnedBuffSize = data.getInt(RETURNED_BYTE_ARRAY_SIZE);
        byte[] dataToSend = data.getByteArray(BYTE_ARRAY_DATA);

        // readFully blocks until exactly returnedBuffSize bytes arrive, or throws on end of stream
        // or when the read timeout runs out.
        byte[] res = new byte[returnedBuffSize];
        try {
            Logger.log("TcpCom", "Trying to send data in via Socket", Logger.DEBUG);
            DataOutputStream dout = new DataOutputStream(mSocket.getOutputStream());
            DataInputStream din = new DataInputStream(mSocket.getInputStream());
            dout.write((dataToSend != null) ? dataToSend : new byte[0]);//TODO check if flush need it


            NetworkUsageLogger.getInstance().logSocketWrite(mServerIp, mServerPort, ((dataToSend != null) ? dataToSend.length : 0));
            din.readFully(res, 0, returnedBuffSize);
            NetworkUsageLogger.getInstance().logSocketRead(mServerIp, mServerPort, returnedBuffSize);

            // A requested size of 0 reads nothing and is reported as DATA_RETURNED_EMPTY even
            // though the write worked.
            if (returnedBuffSize > 0) {
                mListener.onDataReturnedSuccessfully(res);
            } else {
                Logger.log("TcpCom", "data returned empty",Logger.DEBUG);
                mListener.onError(DATA_RETURNED_EMPTY);
            }
            retryConnectionErrorCounter = 0;
        } catch (Exception e) {
            Logger.log("TcpCom", "Failed to retrieve data with exception: " + e.getMessage(),Logger.DEBUG);
            retryConnectionErrorCounter++;

            try {
                mSocket.close();
            } catch (IOException ex) {
                Logger.log("TcpCom", "Failed to close socket with exception: " + ex.getMessage(),Logger.DEBUG);
            }

            mSocket = null;

            // Starting from 0, failures one to three queue a retry and the fourth reports an
            // error, so there are at most four attempts.
            if (retryConnectionErrorCounter <= 3) {
                // The retry goes to the back of the queue, and since mSocket is now null the
                // handler reconnects before sending.
                sendData(mServerIp, mServerPort, dataToSend, returnedBuffSize);
            } else {
                mListener.onError(FAILED_TO_RETRIEVE_DATA);
            }
        }

    }

    private void generateHandler() {

        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case CONNECT_SOCKET:
                        doConnect();
                        break;
                    case DISCONNECT_SOCKET:
                        doDisconnect();
                        break;
                    case SEND_DATA_TO_SERVER:
                        // If the connection fails, onError has already been called and this
                        // request is dropped.
                        if (doConnect()) {
                            doSendData(msg);
                        }
                        break;
                }
            }
        };
    }


    public void connect() {
        // Drops every pending message, including queued sends and retries.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(CONNECT_SOCKET);
    }

    public void disconnect() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(DISCONNECT_SOCKET);
    }

    public void sendData(String serverIp, String serverPort, byte[] dataToSend, int returnedBuffSize) {
        // Set on the caller's thread but read when the handler runs, so the latest call's address
        // applies to any message still queued.
        mServerIp = serverIp;
        mServerPort = serverPort;

        Bundle data = new Bundle();
        data.putByteArray(BYTE_ARRAY_DATA, dataToSend);
        data.putInt(RETURNED_BYTE_ARRAY_SIZE, returnedBuffSize);

        Message msg = mHandler.obtainMessage(SEND_DATA_TO_SERVER);
        msg.setData(data);

        mHandler.sendMessage(msg);
    }


    public interface TcpComListener {
        void onSocketConnected();

        void onSocketDisconnected();

        void onError(int errorCode);

        void onDataReturnedSuccessfully(byte[] data);
    }

}
