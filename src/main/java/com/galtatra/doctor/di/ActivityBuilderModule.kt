/*
 * Dagger module that, for every activity listed, generates a subcomponent and registers its
 * injector factory under the activity's class in the map behind DispatchingAndroidInjector. App
 * returns that dispatcher from androidInjector. InjectableAppCompatActivity calls
 * AndroidInjection.inject, which looks the factory up by the running activity's class and fills
 * its @Inject fields. The methods are abstract and never called, and only their return types
 * matter.
 */
package com.galtatra.doctor.di

import com.galtatra.doctor.view.activity.AddNewBlogActivity
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.activity.AppointmentActivity
import com.galtatra.doctor.view.activity.AppointmentRequestsActivity
import com.galtatra.doctor.view.activity.BlogActivity
import com.galtatra.doctor.view.activity.CounterDetailsActivity
import com.galtatra.doctor.view.activity.DashboardActivity
import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity
import com.galtatra.doctor.view.activity.ForgotPasswordActivity
import com.galtatra.doctor.view.activity.LoginActivity
import com.galtatra.doctor.view.activity.ManageClinicActivity
import com.galtatra.doctor.view.activity.ManualAppointmentActivity
import com.galtatra.doctor.view.activity.OnBoardingActivity
import com.galtatra.doctor.view.activity.PatientProfileActivity
import com.galtatra.doctor.view.activity.PharmacyLabActivity
import com.galtatra.doctor.view.activity.PregnancyActivity
import com.galtatra.doctor.view.activity.QueuingWindowActivity
import com.galtatra.doctor.view.activity.RegistrationActivity2
import com.galtatra.doctor.view.activity.SplashActivity
import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity
import com.galtatra.doctor.view.activity.ViewReportsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    /**
     * An activity with no method here has no factory, so AndroidInjection.inject in its onCreate
     * throws IllegalArgumentException; a new injectable activity needs its own entry.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * No modules are listed in the annotation, so each generated subcomponent can only inject
     * bindings it inherits from the parent component, and without a scope annotation unscoped ones
     * are created afresh per injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeOnBoardingActivity(): OnBoardingActivity

    @ContributesAndroidInjector
    abstract fun contributeRegistrationActivity2(): RegistrationActivity2

    /**
     * Method names differ in pattern, as here, but a name only shapes the generated subcomponent's
     * class name, not the lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributeDashboard(): DashboardActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeForgotPasswordActivity(): ForgotPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeAppointmentActivity(): AppointmentActivity

    @ContributesAndroidInjector
    abstract fun contributeUpdatePhoneNoActivity(): UpdatePhoneNoActivity

    @ContributesAndroidInjector
    abstract fun contributeAppointmentRequestsActivity(): AppointmentRequestsActivity

    @ContributesAndroidInjector
    abstract fun contributeQueuingWindowActivity(): QueuingWindowActivity

    @ContributesAndroidInjector
    abstract fun contributeCounterDetailsActivity(): CounterDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeManualAppointmentActivity(): ManualAppointmentActivity

    @ContributesAndroidInjector
    abstract fun contributePatientProfileActivity(): PatientProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeViewReportsActivity(): ViewReportsActivity

    @ContributesAndroidInjector
    abstract fun contributePharmacyLabActivity(): PharmacyLabActivity

    @ContributesAndroidInjector
    abstract fun contributeAddPrescriptionActivity(): AddPrescriptionActivity

    @ContributesAndroidInjector
    abstract fun contributeBlogActivity(): BlogActivity

    @ContributesAndroidInjector
    abstract fun contributeAddNewBlogActivity(): AddNewBlogActivity

    @ContributesAndroidInjector
    abstract fun contributePregnancyActivity(): PregnancyActivity

    @ContributesAndroidInjector
    abstract fun contributeManageClinicActivity(): ManageClinicActivity

    /**
     * Listing the same activity twice would give duplicate map keys, which Dagger rejects at
     * compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeDiagnosisHistoryActivity(): DiagnosisHistoryActivity


}
