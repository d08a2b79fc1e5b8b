/*
 * Dagger module that generates one subcomponent per listed fragment or dialog and registers its
 * injector factory under that class, the same mechanism ActivityBuilderModule uses for activities.
 * When a fragment is injected through dagger.android, the injector is found by walking up to an
 * enclosing fragment, the host activity or the application that implements HasAndroidInjector. App
 * is such an application and returns the dispatcher holding these factories. Methods are grouped
 * by screen flow and are never called, and only the return type is the map key.
 */
package com.galtatra.doctor.di

import com.galtatra.doctor.view.fragment.AddMedicineFragment
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog
import com.galtatra.doctor.view.fragment.AddPrescriptionsFragment
import com.galtatra.doctor.view.fragment.ClinicFragment
import com.galtatra.doctor.view.fragment.HospitalFragment
import com.galtatra.doctor.view.fragment.MedicalDosageFragment
import com.galtatra.doctor.view.fragment.PatientDocumentsFragment
import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment
import com.galtatra.doctor.view.fragment.PatientTestReportFragment
import com.galtatra.doctor.view.fragment.PatientVaccinationFragment
import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment
import com.galtatra.doctor.view.fragment.blog.MyBlogFragment
import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment
import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment
import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment
import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment
import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment
import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyDetailsFragment
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyHistoryFragment
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyRecomdFragment
import com.galtatra.doctor.view.fragment.registration.MobileNoFragment
import com.galtatra.doctor.view.fragment.registration.OTPFragment
import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment
import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment
import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment
import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilderModule {

    /**
     * A fragment missing from this list has no factory and throws IllegalArgumentException when
     * injection is requested for it.
     */
    @ContributesAndroidInjector
    abstract fun addNMobileNoFragment(): MobileNoFragment

    @ContributesAndroidInjector
    abstract fun addOTPFragment(): OTPFragment

    @ContributesAndroidInjector
    abstract fun addPasswordFragment(): PasswordFragment

    @ContributesAndroidInjector
    abstract fun addProfileDetailsFragment(): ProfileDetailsFragment

    @ContributesAndroidInjector
    abstract fun addPhoneNumberFragment(): PhoneNumberFragment

    @ContributesAndroidInjector
    abstract fun addForgotPasswordOTPFragment(): ForgotPasswordOTPFragment

    @ContributesAndroidInjector
    abstract fun addNewPasswordFragment(): NewPasswordFragment

    @ContributesAndroidInjector
    abstract fun addPhoneNoFragment(): PhoneNoFragment

    @ContributesAndroidInjector
    abstract fun addVerifyOTPFragment(): VerifyOTPFragment

    /**
     * Dialog classes need an entry here just like fragments to be injectable.
     */
    @ContributesAndroidInjector
    abstract fun addNewSuggestionDialog(): AddNewSuggestionDialog


    /**
     * The method names awaitedHospitalFragment and awaitedClinicFragment do not follow their
     * return types; renaming them changes only the generated class names, while the returned type
     * decides which class can be injected.
     */
    @ContributesAndroidInjector
    abstract fun awaitedHospitalFragment(): HospitalFragment

    @ContributesAndroidInjector
    abstract fun awaitedClinicFragment(): ClinicFragment

    @ContributesAndroidInjector
    abstract fun awaitedReportFragment(): AwaitedReportFragment

    @ContributesAndroidInjector
    abstract fun recentInvestigationFragment(): RecentInvestigationFragment


    @ContributesAndroidInjector
    abstract fun patientProfileDetailsFragment(): PatientProfileDetailsFragment

    @ContributesAndroidInjector
    abstract fun addPatientTestReportFragment(): PatientTestReportFragment

    @ContributesAndroidInjector
    abstract fun patientDocumentsFragment(): PatientDocumentsFragment

    @ContributesAndroidInjector
    abstract fun patientVaccinationFragment(): PatientVaccinationFragment


    @ContributesAndroidInjector
    abstract fun addMedicineFragment(): AddMedicineFragment

    @ContributesAndroidInjector
    abstract fun addPrescriptionFragment(): AddPrescriptionsFragment

    @ContributesAndroidInjector
    abstract fun medicalDosageFragment(): MedicalDosageFragment

    @ContributesAndroidInjector
    abstract fun pharmacyFragment(): PharmacyFragment

    @ContributesAndroidInjector
    abstract fun laboratoriesFragment(): LaboratoryFragment


    @ContributesAndroidInjector
    abstract fun myBlogFragment(): MyBlogFragment

    @ContributesAndroidInjector
    abstract fun homeBlogFragment(): HomeBlogFragment


    /**
     * No modules or scope are given to any of these subcomponents, so each injection draws only on
     * parent bindings, and an unscoped binding yields a new instance per fragment.
     */
    @ContributesAndroidInjector
    abstract fun addPregnancyDialog(): AddPregnancyDialog

    @ContributesAndroidInjector
    abstract fun pregnancyRecomdFragment(): PregnancyRecomdFragment

    @ContributesAndroidInjector
    abstract fun pregnancyHistoryFragment(): PregnancyHistoryFragment

    /**
     * Adding the same fragment type twice would collide on its map key and fail the Dagger build.
     */
    @ContributesAndroidInjector
    abstract fun pregnancyDetailsFragment(): PregnancyDetailsFragment

}
