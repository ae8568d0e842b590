/*
 * Suspension state of the static RealtimeClient.connectSocket: token and job are kept across
 * pauses, and resuming passes the same RealtimeClient plus this object back into connectSocket.
 */
package app.repository;

public final class ConnectSocketContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public kotlinx.coroutines.Job job;
   public int label;
   public Object result;
   public final RealtimeClient realtime;
   public String token;

   public ConnectSocketContinuation(RealtimeClient realtime, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.realtime = realtime;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return RealtimeClient.connectSocket(this.realtime, this);
   }
}
