/*
 * Carries setReminder across a suspension, keeping an Instant in instant; invokeSuspend saves the
 * resumed value, marks label with Integer.MIN_VALUE and calls setReminder again with two nulls.
 */
package app.repository;

import java.time.Instant;

public final class SetReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Instant instant;
   public int label;
   public Object result;
   public final NoteRepository repository;

   public SetReminderContinuation(NoteRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.setReminder(null, null, this);
   }
}
