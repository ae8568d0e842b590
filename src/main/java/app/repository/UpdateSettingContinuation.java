/*
 * Resumes SettingsRepository.updateSetting; besides the final repository the call resumes on, a
 * second SettingsRepository reference is kept in settings, and invokeSuspend stores the resumed
 * value and calls updateSetting with two nulls and this.
 */
package app.repository;

import com.velvedor.app.data.remote.User;

/**
 * Resume state for updateSetting; the user, json and key are kept across suspensions.
 */
public final class UpdateSettingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public User user;
   public kotlinx.serialization.json.JsonElement json;
   public int label;
   public Object result;
   public SettingsRepository settings;
   public final SettingsRepository repository;
   public String key;

   public UpdateSettingContinuation(SettingsRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateSetting(null, null, this);
   }
}
