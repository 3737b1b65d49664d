@file:JvmName("UpdateGraphResponseKt")

package aws.sdk.kotlin.services.neptunegraph.model

/**
 * Companion whose invoke builds the nested VectorSearchConfiguration for the builder's DSL
 * function.
 */
internal val awsSdkKotlinServicesNeptunegraphModelVectorSearchConfigurationDslBuilderRef: aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.Companion = aws.sdk.kotlin.services.neptunegraph.model.VectorSearchConfiguration.Companion
